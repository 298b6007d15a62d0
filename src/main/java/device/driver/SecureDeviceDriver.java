package device.driver;

import app.keys.KeyCallback;
import app.keys.KeyResponse;
import app.keys.KeyResult;
import app.keys.KeyType;
import app.keys.DataOperation;
import app.keys.CipherType;

import com.newland.me.device.security.b_2;
import com.newland.me.device.security.d_2;
import com.newland.me.device.security.g_2;
import com.newland.me.device.security.h_2;
import com.newland.me.device.security.j_2;
import com.newland.me.device.security.l_2;
import com.newland.me.device.security.n_2;
import com.newland.me.device.security.p_2;
import com.newland.me.device.security.r_2;
import com.newland.me.device.security.t_2;
import com.newland.me.device.security.u_2;
import com.newland.me.device.security.v_2;
import com.newland.me.device.security.x_2;

import device2.DeviceInfoProvider;
import device2.DeviceType;
import app.util.EmvUtils;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

/**
 * Besides key operations, it gets notified when a key is stored, fails or is cleared. Those
 * callbacks send a request each and ignore any reply.
 */
public class SecureDeviceDriver extends AbstractDeviceModule implements KeyCallback {
    public SecureDeviceDriver(DeviceSession session) { super(session); }
    /**
     * Always returns null; the serial is read as bytes through getSerial.
     */
    @Override
    public String getSerialNumber() { return null; }
    @Override
    public void onKeyFailed() { W2(t_2.b()); }
    /**
     * Loading plain or legacy keys, storing, updating and writing key blocks are not supported
     * here and always throw UnsupportedOperationException.
     */
    @Override
    public void loadPlainKey(byte[] keyBytes) throws UnsupportedOperationException { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void loadLegacyKey(byte[] keyBytes) { throw new UnsupportedOperationException("not support this method yet!"); }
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
    public void storeKey(CipherType type, byte[] keyBytes) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void displayMessage(String message) { W2(new x_2((byte) 4, message)); }
    @Override
    public void writeKeyBlock(byte[] keyByes) { throw new UnsupportedOperationException("not support this method yet!"); }
    @Override
    public void updateKey(CipherType type, byte[] keyBytes) throws UnsupportedOperationException { throw new UnsupportedOperationException("not support this method yet!"); }

    /**
     * A missing reply becomes FAILED with no data instead of null, so callers always get a
     * KeyResponse.
     */
    @Override
    public KeyResponse processKeyData(DataOperation method, KeyType type, int keyIndex, int keyMode, byte[] keyBytes, byte[] data, byte[] extraData) {
        final d_2 request = new d_2(method, type, keyIndex, keyMode, keyBytes, data, extraData);
        final b_2 response = (b_2) W2(request);
        return response != null ? new KeyResponse(response.a(), response.b()) : new KeyResponse(KeyResult.FAILED, null);
    }

    @Override
    public void onKeyStored() { W2(t_2.a()); }
    @Override
    public void onKeyCleared() { W2(new com.newland.me.a.h.c.b_2()); }

    /**
     * Returns null when there is no reply, otherwise the first part as hex, with the second part's
     * hex appended when present.
     */
    @Override
    public String encodeKeyData(CipherType type, byte[] keyBytes) {
        final g_2 request = new g_2(type, keyBytes);
        final com.newland.me.a.o.f_2 response = (com.newland.me.a.o.f_2) W2(request);
        String result = null;
        if (response != null) {
            if (response.a() != null) { result = EmvUtils.bytesToHex(response.a()); }
            // the second part, when present, is appended after a "|" separator
            if (response.b() != null) { result = result.concat("|").concat(EmvUtils.bytesToHex(response.b())); }
        }
        return result;
    }

    /**
     * The leading request byte is fixed at 2. A reply fills all three KeyResponse fields, and no
     * reply gives FAILED with no data.
     */
    @Override
    public KeyResponse queryKeyInfo(int keyIndex, int keyMode, int keyLength) {
        final j_2 request = new j_2((byte) 2, keyIndex, keyMode, keyLength);
        final h_2 response = (h_2) W2(request);
        return response != null ? new KeyResponse(response.a(), response.b(), response.c()) : new KeyResponse(KeyResult.FAILED, null);
    }
}
