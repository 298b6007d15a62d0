/*
 * Uses the same build-request, run, then cast pattern as BasicDeviceDriver, but through the
 * KeyCallback interface, which adds three callbacks that report key outcomes to the device. Each
 * callback sends one request through the inherited run method and drops the reply: failure sends
 * ChannelFlag.ofOne(), storing sends ChannelFlag.ofZero() and clearing sends a KeyClearRequest.
 * encodeKeyData differs from the basic driver by appending any additional reply data after the hex
 * output.
 */
package device.driver;

import app.keys.KeyCallback;
import app.keys.KeyResponse;
import app.keys.KeyResult;
import app.keys.KeyType;
import app.keys.DataOperation;
import app.keys.CipherType;

import com.newland.me.device.security.AuthResponse2;
import com.newland.me.device.security.AuthRequest;
import com.newland.me.device.security.SymmetricAuthRequest;
import com.newland.me.device.security.AuthCheckResponse;
import com.newland.me.device.security.RandomKeyRequest;
import com.newland.me.device.security.DeviceInfo;
import com.newland.me.device.security.DeviceInfoRequest;
import com.newland.me.device.security.SimpleDeviceInfo;
import com.newland.me.device.security.Payload;
import com.newland.me.device.security.ChannelFlag;
import com.newland.me.device.security.DataBlock;
import com.newland.me.device.security.DataBlockSpec;
import com.newland.me.device.security.ModeRequest;

import device2.DeviceInfoProvider;
import device2.DeviceType;
import app.util.EmvUtils;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

public class SecureDeviceDriver extends AbstractDeviceModule implements KeyCallback {
    public SecureDeviceDriver(DeviceSession session) { super(session); }
    /**
     * Returns null without contacting the device; getSerial is the method that issues a request.
     */
    @Override
    public String getSerialNumber() { return null; }
    @Override
    public void onKeyFailed() { run(ChannelFlag.ofOne()); }
    @Override
    public void loadPlainKey(byte[] keyBytes) throws UnsupportedOperationException { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void loadLegacyKey(byte[] keyBytes) { throw new UnsupportedOperationException("not support this method yet!"); }
    /**
     * Sends a Payload carrying the one byte 0, and the reply must be a SimpleDeviceInfo or the
     * cast throws ClassCastException.
     */
    @Override
    public DeviceInfoProvider getSystemInfo() { return ((SimpleDeviceInfo) run(new Payload(new byte[]{0}))).createView(); }
    @Override
    public DeviceType getType() { return DeviceType.COMMON_SECURITY; }
    /**
     * Always reports open, whatever the session state.
     */
    @Override
    public boolean isOpened() { return true; }
    @Override
    public byte[] getSerial() { return ((DataBlock) run(new DataBlockSpec())).getData(); }
    @Override
    public DeviceInfoProvider getDeviceInfo() { return ((DeviceInfo) run(new DeviceInfoRequest())).createView(); }
    @Override
    public void storeKey(CipherType type, byte[] keyBytes) { throw new UnsupportedOperationException("not support this method yet!"); }
    /**
     * Pairs the message with the fixed code 4 in a ModeRequest and ignores the reply.
     */
    @Override
    public void displayMessage(String message) { run(new ModeRequest((byte) 4, message)); }
    @Override
    public void writeKeyBlock(byte[] keyByes) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void updateKey(CipherType type, byte[] keyBytes) throws UnsupportedOperationException { throw new UnsupportedOperationException("not support this method yet!"); }

    /**
     * Maps the reply exactly as the basic driver does: a reply gives its result and data, and a
     * null reply becomes FAILED with null data.
     */
    @Override
    public KeyResponse processKeyData(DataOperation method, KeyType type, int keyIndex, int keyMode, byte[] keyBytes, byte[] data, byte[] extraData) {
        final AuthRequest request = new AuthRequest(method, type, keyIndex, keyMode, keyBytes, data, extraData);
        final AuthResponse2 response = (AuthResponse2) run(request);
        return response != null ? new KeyResponse(response.getAuthResult(), response.getAuthData()) : new KeyResponse(KeyResult.FAILED, null);
    }

    @Override
    public void onKeyStored() { run(ChannelFlag.ofZero()); }
    @Override
    public void onKeyCleared() { run(new com.newland.me.device.security.KeyClearRequest()); }

    /**
     * Builds the text in two steps, first the output bytes as hex and then the additional bytes as
     * hex after the separator, e.g. output {0x12} and additional {0x34} give "12|34".
     */
    @Override
    public String encodeKeyData(CipherType type, byte[] keyBytes) {
        final SymmetricAuthRequest request = new SymmetricAuthRequest(type, keyBytes);
        final com.newland.me.device.security.AuthReply response = (com.newland.me.device.security.AuthReply) run(request);
        // Stays null when run returns no reply.
        String result = null;
        if (response != null) {
            if (response.getAuthOutputData() != null) { result = EmvUtils.bytesToHex(response.getAuthOutputData()); }
            // the second part, when present, is appended after a "|" separator
            if (response.getAdditionalData() != null) { result = result.concat("|").concat(EmvUtils.bytesToHex(response.getAdditionalData())); }
        }
        return result;
    }

    @Override
    public KeyResponse queryKeyInfo(int keyIndex, int keyMode, int keyLength) {
        // The first RandomKeyRequest field is fixed at 2; a null reply yields FAILED without a
        // check value, otherwise the result, data and check value are passed into the KeyResponse.
        final RandomKeyRequest request = new RandomKeyRequest((byte) 2, keyIndex, keyMode, keyLength);
        final AuthCheckResponse response = (AuthCheckResponse) run(request);
        return response != null ? new KeyResponse(response.getAuthResult(), response.getAuthData(), response.getCheckValue()) : new KeyResponse(KeyResult.FAILED, null);
    }
}
