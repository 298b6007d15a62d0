/*
 * Declares a device contract built around PinPadKey beans: open and close, key setting, loading
 * and listing, PIN block, MAC and cipher calls, and two groups of int constants. Every method
 * except encryptPin declares DeviceException rather than plain Exception, so callers can catch
 * that one type.
 */
package device;

import java.util.List;

public interface PinPadDevice {
    /**
     * Interface fields are implicitly public static final, so these int literals are compile-time
     * constants inlined into callers, and renumbering one requires callers to be recompiled.
     */
    int MODE_PLAIN = 0;
    int MODE_ENCRYPTED = 1;
    int MODE_ISO = 2;
    int MODE_MAC = 3;

    /**
     * The ALGO_ values 0 to 3 overlap the MODE_ values numerically, so an int argument carries
     * nothing that shows which group it came from.
     */
    int ALGO_DES = 0;
    int ALGO_3DES = 1;
    int ALGO_AES = 2;
    int ALGO_SM4 = 3;

    /**
     * Both parameters are PinPadKey, so their order is checked only by position.
     */
    void setKeys(com.dralero.mid.bean.PinPadKey key, com.dralero.mid.bean.PinPadKey keyType) throws com.dralero.mid.exception.DeviceException;

    /**
     * encryptPin declares no checked exception, so implementations cannot throw DeviceException
     * from it.
     */
    int encryptPin(com.dralero.mid.bean.PinPadKey key, int algo, byte[] data);

    void configure(com.dralero.mid.bean.PinPadKey key, int algo, int len) throws com.dralero.mid.exception.DeviceException;

    void loadKey(com.dralero.mid.bean.PinPadKey key) throws com.dralero.mid.exception.DeviceException;
    void close() throws com.dralero.mid.exception.DeviceException;
    /**
     * getKeys returns a raw List, so its elements come back as Object and need a cast.
     */
    List getKeys() throws com.dralero.mid.exception.DeviceException;
    boolean isReady() throws com.dralero.mid.exception.DeviceException;
    long getTimeout() throws com.dralero.mid.exception.DeviceException;
    void cancel() throws com.dralero.mid.exception.DeviceException;
    byte[] encrypt(com.dralero.mid.bean.PinPadKey key, int dataLen) throws com.dralero.mid.exception.DeviceException;
    byte[] getPinBlock(int mode) throws com.dralero.mid.exception.DeviceException;
    /**
     * computeMac takes its algorithm as a String, while encryptPin and configure take an int algo.
     */
    byte[] computeMac(com.dralero.mid.bean.PinPadKey key, String algo) throws com.dralero.mid.exception.DeviceException;
    byte[] encryptWithKey(int mode, com.dralero.mid.bean.PinPadKey key, byte[] data) throws com.dralero.mid.exception.DeviceException;
    byte[] decryptWithKey(int mode, com.dralero.mid.bean.PinPadKey key, byte[] data) throws com.dralero.mid.exception.DeviceException;
    void open() throws com.dralero.mid.exception.DeviceException;
}
