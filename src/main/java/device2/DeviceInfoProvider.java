package device2;

/**
 * What a terminal reports about itself: identifiers, versions, model, supported functions and
 * which keys are loaded.
 */
public interface DeviceInfoProvider {

    boolean isSupportAudio();

    boolean isSupportBlueTooth();

    String getKsn();

    boolean isSupportLcd();

    String getFirmwareVersion();

    String getBootVersion();

    String getVendorId();

    byte[] getProductIdBytes();

    DeviceModel getModel();

    String getCsn();

    boolean isSupportPrint();

    boolean isSupportICCard();

    byte[] getCsnBytes();

    boolean isSupportPinPad();

    boolean isFactoryModel();

    boolean isSupportMagCard();

    String getUdid();

    String getAppVersion();

    String getProductSerialNumber();

    byte[] getKsnBytes();

    boolean isDukptKeyLoaded();

    boolean isMainKeyLoaded();

    boolean isSupportQuickPass();

    boolean isSupportUsb();

    boolean isWorkingKeyLoaded();

    String getSerialNumber();
}
