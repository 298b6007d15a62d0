package app.keys;

import device2.DeviceInfoProvider;
import device2.TerminalInfo;

/**
 * Security module of a terminal: device information, key data and authentication.
 */
public interface KeyDevice extends TerminalInfo {

    void loadPlainKey(byte[] data);

    void loadLegacyKey(byte[] data);

    DeviceInfoProvider getSystemInfo();

    byte[] getSerial();

    DeviceInfoProvider getDeviceInfo();

    void storeKey(CipherType type, byte[] data);

    void displayMessage(String message);

    void writeKeyBlock(byte[] data);

    void updateKey(CipherType type, byte[] data);

    KeyResponse processKeyData(DataOperation method, KeyType type, int keyIndex, int keyMode, byte[] keyBytes, byte[] data, byte[] extraData);

    String encodeKeyData(CipherType type, byte[] data);

    KeyResponse queryKeyInfo(int keyIndex, int keyMode, int keyLength);
}
