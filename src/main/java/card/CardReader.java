package card;

import java.util.concurrent.TimeUnit;

import crypto2.KeyType;
import device2.DeviceType;
import device2.TerminalInfo;
import rfcard.RFCardType;

/**
 * Contactless card reader: finds cards, exchanges APDUs, and reads and writes Mifare blocks.
 */
public interface CardReader extends TerminalInfo {

    DeviceType getDeviceType();

    boolean isAvailable();

    @Override
    default DeviceType getType() {
        return getDeviceType();
    }

    @Override
    default boolean isOpened() {
        return isAvailable();
    }

    @Override
    default String getSerialNumber() {
        return null;
    }

    CardSession detectCard(RFCardType cardType, int searchTimeout);

    CardSession searchCard(RFCardType cardType, int searchTimeOutSeconds);

    CardSession searchCardWithDisplay(RFCardType cardType, int searchTimeOutSeconds, String cardSearchingDisplay);

    CardSession searchCards(RFCardType[] cardTypes, int timeout, TimeUnit timeUnit);

    byte[] transmit(byte[] command, long timeout, TimeUnit timeUnit);

    void closeRf(int lightsDelayTime);

    byte[] readSerialNumber();

    void setSerialNumber(byte[] serialNumber);

    void loadKey(KeyType keyArea, int keyIndex, byte[] key);

    void setKeyArea(KeyType keyArea, int unitIndex);

    void mifareAuth(KeyType keyArea, byte[] serialNumber, int keyNo, byte[] key);

    byte[] readBlock(int block);

    void mifareRead(KeyType keyArea, byte[] serialNumber, int block);

    void writeBlock(int block, byte[] data);

    void restoreValue(int block, byte[] data);

    void writeValueBlock(int block, byte[] data);

    String getVersion();
}
