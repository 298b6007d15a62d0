/*
 * Adapts a SimpleDeviceInfo reply to DeviceInfoProvider. Capability flags, key-load flags, CSN,
 * KSN and model are derived as in DeviceInfoView. Values this reply does not carry come back
 * fixed: empty strings for firmware, boot version, vendor, UDID and serial number, and null for
 * the product serial number. The one-byte app version is formatted as two hex digits.
 */
package com.newland.me.device.security;

import device2.DeviceInfoProvider;
import device2.DeviceModel;
import app.util.EmvUtils;

class SimpleDeviceInfoView implements DeviceInfoProvider {
    final SimpleDeviceInfo simpleDeviceInfo;

    SimpleDeviceInfoView(SimpleDeviceInfo simpleDeviceInfo) {
        this.simpleDeviceInfo = simpleDeviceInfo;
    }

    @Override
    public boolean isSupportAudio() {
        // Function numbers match DeviceInfoView: audio 1, Bluetooth 2, PIN pad 3, magnetic card 4,
        // IC card 5, QuickPass 6, print 7 and LCD 8.
        return simpleDeviceInfo.hasFunction(1);
    }

    @Override
    public boolean isSupportBlueTooth() {
        return simpleDeviceInfo.hasFunction(2);
    }

    @Override
    public String getKsn() {
        // A null KSN stays null; otherwise the bytes are shown as a hex string.
        return simpleDeviceInfo.ksn == null ? null : EmvUtils.toHexString(simpleDeviceInfo.ksn);
    }

    @Override
    public boolean isSupportLcd() {
        return simpleDeviceInfo.hasFunction(8);
    }

    @Override
    public String getFirmwareVersion() {
        // Always the empty string, since SimpleDeviceInfo has no firmware field.
        return "";
    }

    @Override
    public String getBootVersion() {
        return "";
    }

    @Override
    public String getVendorId() {
        return "";
    }

    @Override
    public byte[] getProductIdBytes() {
        return simpleDeviceInfo.productId;
    }

    @Override
    public DeviceModel getModel() {
        // A null productId or any codec exception gives UNKNOWN; decoding uses SimpleModelCodec,
        // not DeviceModelCodec.
        if (simpleDeviceInfo.productId == null) {
            return DeviceModel.UNKNOWN;
        }
        try {
            return (DeviceModel) simpleDeviceInfo.modelCodec.decode(simpleDeviceInfo.productId, 0, 2);
        } catch (Exception e) {
            return DeviceModel.UNKNOWN;
        }
    }

    @Override
    public String getCsn() {
        return simpleDeviceInfo.csn == null ? null : EmvUtils.toHexString(simpleDeviceInfo.csn);
    }

    @Override
    public boolean isSupportPrint() {
        return simpleDeviceInfo.hasFunction(7);
    }

    @Override
    public boolean isSupportICCard() {
        return simpleDeviceInfo.hasFunction(5);
    }

    @Override
    public byte[] getCsnBytes() {
        return simpleDeviceInfo.csn;
    }

    @Override
    public boolean isSupportPinPad() {
        return simpleDeviceInfo.hasFunction(3);
    }

    @Override
    public boolean isFactoryModel() {
        // 0xFF, read as the signed byte -1, marks the factory state and makes all three key-load
        // checks false.
        return simpleDeviceInfo.personalizationState == -1;
    }

    @Override
    public boolean isSupportMagCard() {
        return simpleDeviceInfo.hasFunction(4);
    }

    @Override
    public String getUdid() {
        // Always empty, since SimpleDeviceInfo has no UDID field.
        return "";
    }

    @Override
    public String getAppVersion() {
        // %02X prints the byte as two uppercase hex digits; a negative byte such as -1 prints FF,
        // because Formatter treats a Byte as unsigned for hex.
        return String.format("%02X", simpleDeviceInfo.appVersion);
    }

    @Override
    public String getProductSerialNumber() {
        // Returns null, unlike the other absent values, which are empty strings; toString then
        // prints customSN:null.
        return null;
    }

    @Override
    public byte[] getKsnBytes() {
        return simpleDeviceInfo.ksn;
    }

    @Override
    public boolean isDukptKeyLoaded() {
        // Bit 2 (0x04) marks the DUKPT key. For state 0x06, this check and the working-key check
        // are true and the main-key check is false.
        return (simpleDeviceInfo.personalizationState & 1 << 2) != 0 && !isFactoryModel();
    }

    @Override
    public boolean isMainKeyLoaded() {
        // Bit 0 (0x01) marks the main key, and it reads false in the factory state.
        return (simpleDeviceInfo.personalizationState & 1) != 0 && !isFactoryModel();
    }

    @Override
    public boolean isSupportQuickPass() {
        return simpleDeviceInfo.hasFunction(6);
    }

    @Override
    public boolean isSupportUsb() {
        // Always true, not derived from the status bits.
        return true;
    }

    @Override
    public boolean isWorkingKeyLoaded() {
        // Bit 1 (0x02) marks the working key, and it reads false in the factory state.
        return (simpleDeviceInfo.personalizationState & 1 << 1) != 0 && !isFactoryModel();
    }

    @Override
    public String getSerialNumber() {
        // Always empty, since SimpleDeviceInfo has no hardware serial number.
        return "";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Same layout as DeviceInfoView.toString. It calls the hasFunction-based checks, so it
        // throws when deviceStatus is null.
        sb.append("deviceInfo:[")
                .append("sn:").append(getSerialNumber()).append(",")
                .append("isFactoryModel:").append(isFactoryModel()).append(",")
                .append("isMainkeyLoaded:").append(isMainKeyLoaded()).append(",")
                .append("isWorkingkeyLoaded:").append(isWorkingKeyLoaded()).append(",")
                .append("isDUKPTkeyLoaded").append(isDukptKeyLoaded()).append(",")
                .append("udid:").append(getUdid()).append(",")
                .append("appVer:").append(getAppVersion()).append(",")
                .append("csn:").append(getCsn()).append(",")
                .append("ksn:").append(getKsn()).append(",")
                .append("pid:").append(getModel()).append(",")
                .append("vid:").append(getVendorId()).append(",")
                .append("customSN:").append(getProductSerialNumber()).append(",")
                .append("isSupportAudio:").append(isSupportAudio()).append(",")
                .append("isSupportBlueTooth:").append(isSupportBlueTooth()).append(",")
                .append("isSupportUSB:").append(isSupportUsb()).append(",")
                .append("isSupportMagCard:").append(isSupportMagCard()).append(",")
                .append("isSupportICCard:").append(isSupportICCard()).append(",")
                .append("isSupportQuickPass:").append(isSupportQuickPass()).append(",")
                .append("isSupportPrint:").append(isSupportPrint()).append(",")
                .append("isSupportLCD:").append(isSupportLcd()).append(",")
                .append("firmwareVer:").append(getFirmwareVersion()).append("]");
        return sb.toString();
    }

}
