package device.driver;

import app.keys.KeyDevice;
import app.keys.KeyResponse;
import app.keys.KeyResult;
import app.keys.KeyType;
import app.keys.DataOperation;
import app.keys.CipherType;

import com.newland.me.device.security.h_2;
import com.newland.me.device.security.d_2;
import com.newland.me.device.security.b_2;
import com.newland.me.device.security.u_2;
import com.newland.me.device.security.v_2;
import com.newland.me.device.security.l_2;
import com.newland.me.device.security.n_2;
import com.newland.me.device.security.x_2;
import com.newland.me.device.security.r_2;
import com.newland.me.device.security.j_2;
import com.newland.me.device.security.p_2;
import com.newland.me.device.security.g_2;

import device2.DeviceInfoProvider;
import device2.DeviceType;
import app.util.EmvUtils;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

/**
 * Sends the same requests as SecureDeviceDriver but implements KeyDevice, so it gets no key
 * notifications. Its encodeKeyData returns only the first reply part.
 */
public class BasicDeviceDriver extends AbstractDeviceModule implements KeyDevice {
    public BasicDeviceDriver(DeviceSession session) { super(session); }
    /**
     * Always returns null; the serial is read as bytes through getSerial.
     */
    @Override
    public String getSerialNumber() { return null; }
    /**
     * Loading plain or legacy keys, storing, updating and writing key blocks always throw
     * UnsupportedOperationException.
     */
    @Override
    public void loadPlainKey(byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void loadLegacyKey(byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public DeviceInfoProvider getSystemInfo() { return ((p_2) W2(new r_2(new byte[]{0}))).b(); }
    @Override
    public DeviceType getType() { return DeviceType.COMMON_SECURITY; }
    /**
     * Always reports open, whatever the session's state.
     */
    @Override
    public boolean isOpened() { return true; }
    @Override
    public byte[] getSerial() { return ((u_2) W2(new v_2())).a(); }
    @Override
    public DeviceInfoProvider getDeviceInfo() { return ((l_2) W2(new n_2())).b(); }
    @Override
    public void storeKey(CipherType type, byte[] data)  { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void displayMessage(String message) { W2(new x_2((byte) 4, message)); }
    @Override
    public void writeKeyBlock(byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void updateKey(CipherType type, byte[] data) { throw new UnsupportedOperationException("not support this method yet!"); }

    /**
     * No reply becomes FAILED with no data, so the result is never null.
     */
    @Override
    public KeyResponse processKeyData(DataOperation method, KeyType type, int keyIndex, int keyMode, byte[] keyBytes, byte[] data, byte[] extraData) {
        final d_2 request = new d_2(method, type, keyIndex, keyMode, keyBytes, data, extraData);
        final b_2 response = (b_2) W2(request);
        return response != null ? new KeyResponse(response.a(), response.b()) : new KeyResponse(KeyResult.FAILED, null);
    }

    /**
     * Null when there is no reply or its first part is missing. A second part, if any, is dropped.
     */
    @Override
    public String encodeKeyData(CipherType type, byte[] data) {
        final g_2 request = new g_2(type, data);
        final com.newland.me.a.o.f_2 response = (com.newland.me.a.o.f_2) W2(request);
        return (response != null && response.a() != null) ? EmvUtils.bytesToHex(response.a()) : null;
    }

    /**
     * The leading byte is fixed at 2, the same as in SecureDeviceDriver.
     */
    @Override
    public KeyResponse queryKeyInfo(int keyIndex, int keyMode, int keyLength) {
        final j_2 request = new j_2((byte) 2, keyIndex, keyMode, keyLength);
        final h_2 response = (h_2) W2(request);
        return response != null ? new KeyResponse(response.a(), response.b(), response.c()) : new KeyResponse(KeyResult.FAILED, null);
    }
}
