/*
 * Adapts a device session to the key-device interface by building a request object for each
 * supported call, passing it to the run method inherited from AbstractDeviceModule and casting the
 * reply to the expected response type. Key-processing calls turn a null reply into a FAILED
 * KeyResponse, while the info and serial getters call methods on the reply directly. Loading,
 * storing, updating and writing keys are not implemented and throw UnsupportedOperationException.
 */
package device.driver;

import app.keys.KeyDevice;
import app.keys.KeyResponse;
import app.keys.KeyResult;
import app.keys.KeyType;
import app.keys.DataOperation;
import app.keys.CipherType;

import com.newland.me.device.security.AuthCheckResponse;
import com.newland.me.device.security.AuthRequest;
import com.newland.me.device.security.AuthResponse2;
import com.newland.me.device.security.DataBlock;
import com.newland.me.device.security.DataBlockSpec;
import com.newland.me.device.security.DeviceInfo;
import com.newland.me.device.security.DeviceInfoRequest;
import com.newland.me.device.security.ModeRequest;
import com.newland.me.device.security.Payload;
import com.newland.me.device.security.RandomKeyRequest;
import com.newland.me.device.security.SimpleDeviceInfo;
import com.newland.me.device.security.SymmetricAuthRequest;

import device2.DeviceInfoProvider;
import device2.DeviceType;
import app.util.EmvUtils;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

public class BasicDeviceDriver extends AbstractDeviceModule implements KeyDevice {
    public BasicDeviceDriver(DeviceSession session) { super(session); }
    /**
     * Returns null without contacting the device; getSerial below is the call that actually issues
     * a request.
     */
    @Override
    public String getSerialNumber() { return null; }
    @Override
    public void loadPlainKey(byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void loadLegacyKey(byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }
    /**
     * Sends a Payload holding the single byte 0, and the reply must be a SimpleDeviceInfo or the
     * cast throws ClassCastException.
     */
    @Override
    public DeviceInfoProvider getSystemInfo() { return ((SimpleDeviceInfo) run(new Payload(new byte[]{0}))).createView(); }
    @Override
    public DeviceType getType() { return DeviceType.COMMON_SECURITY; }
    /**
     * Reports open unconditionally, without consulting the session.
     */
    @Override
    public boolean isOpened() { return true; }
    @Override
    public byte[] getSerial() { return ((DataBlock) run(new DataBlockSpec())).getData(); }
    @Override
    public DeviceInfoProvider getDeviceInfo() { return ((DeviceInfo) run(new DeviceInfoRequest())).createView(); }
    @Override
    public void storeKey(CipherType type, byte[] data)  { throw new UnsupportedOperationException("not support this method yet!"); }
    /**
     * Wraps the message in a ModeRequest with the fixed code 4, and whatever run returns is
     * ignored.
     */
    @Override
    public void displayMessage(String message) { run(new ModeRequest((byte) 4, message)); }
    @Override
    public void writeKeyBlock(byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void updateKey(CipherType type, byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }

    /**
     * All seven arguments go into the AuthRequest unchanged; a reply yields its result and data,
     * and a null reply becomes FAILED with null data, so callers get a KeyResponse either way.
     */
    @Override
    public KeyResponse processKeyData(DataOperation method, KeyType type, int keyIndex, int keyMode, byte[] keyBytes, byte[] data, byte[] extraData) {
        final AuthRequest request = new AuthRequest(method, type, keyIndex, keyMode, keyBytes, data, extraData);
        final AuthResponse2 response = (AuthResponse2) run(request);
        return response != null ? new KeyResponse(response.getAuthResult(), response.getAuthData()) : new KeyResponse(KeyResult.FAILED, null);
    }

    /**
     * Gives the reply's output as hex text, or null when there is no reply or the reply carries no
     * output.
     */
    @Override
    public String encodeKeyData(CipherType type, byte[] data) {
        final SymmetricAuthRequest request = new SymmetricAuthRequest(type, data);
        final com.newland.me.device.security.AuthReply response = (com.newland.me.device.security.AuthReply) run(request);
        return (response != null && response.getAuthOutputData() != null) ? EmvUtils.bytesToHex(response.getAuthOutputData()) : null;
    }

    /**
     * Sends a RandomKeyRequest whose first field is fixed at 2; a reply yields its result, data
     * and check value, while a null reply gives FAILED built with the two-argument constructor, so
     * it has no check value.
     */
    @Override
    public KeyResponse queryKeyInfo(int keyIndex, int keyMode, int keyLength) {
        final RandomKeyRequest request = new RandomKeyRequest((byte) 2, keyIndex, keyMode, keyLength);
        final AuthCheckResponse response = (AuthCheckResponse) run(request);
        return response != null ? new KeyResponse(response.getAuthResult(), response.getAuthData(), response.getCheckValue()) : new KeyResponse(KeyResult.FAILED, null);
    }
}
