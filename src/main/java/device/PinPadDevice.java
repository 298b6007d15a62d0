package device;

import java.util.List;

public interface PinPadDevice {
    /**
     * Mode and algorithm constants both run 0 to 3, so passing one where the other is expected
     * still compiles.
     */
    int MODE_PLAIN = 0;
    int MODE_ENCRYPTED = 1;
    int MODE_ISO = 2;
    int MODE_MAC = 3;

    int ALGO_DES = 0;
    int ALGO_3DES = 1;
    int ALGO_AES = 2;
    int ALGO_SM4 = 3;

    void setKeys(com.dralero.mid.bean.d_2 key, com.dralero.mid.bean.d_2 keyType) throws com.dralero.mid.exception.b_2;

    /**
     * Declares no checked exception and returns an int, unlike the other key operations.
     */
    int encryptPin(com.dralero.mid.bean.d_2 key, int algo, byte[] data);

    void configure(com.dralero.mid.bean.d_2 key, int algo, int len) throws com.dralero.mid.exception.b_2;

    void loadKey(com.dralero.mid.bean.d_2 key) throws com.dralero.mid.exception.b_2;
    void close() throws com.dralero.mid.exception.b_2;
    List getKeys() throws com.dralero.mid.exception.b_2;
    boolean isReady() throws com.dralero.mid.exception.b_2;
    long getTimeout() throws com.dralero.mid.exception.b_2;
    void cancel() throws com.dralero.mid.exception.b_2;
    byte[] encrypt(com.dralero.mid.bean.d_2 key, int dataLen) throws com.dralero.mid.exception.b_2;
    byte[] getPinBlock(int mode) throws com.dralero.mid.exception.b_2;
    /**
     * The MAC algorithm is a String here, not one of the int ALGO_ constants.
     */
    byte[] computeMac(com.dralero.mid.bean.d_2 key, String algo) throws com.dralero.mid.exception.b_2;
    byte[] encryptWithKey(int mode, com.dralero.mid.bean.d_2 key, byte[] data) throws com.dralero.mid.exception.b_2;
    byte[] decryptWithKey(int mode, com.dralero.mid.bean.d_2 key, byte[] data) throws com.dralero.mid.exception.b_2;
    void open() throws com.dralero.mid.exception.b_2;
}
