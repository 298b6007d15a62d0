/*
 * Adapts a DeviceInfo reply to the DeviceInfoProvider interface by reading its fields on every
 * call. Capability checks pass a fixed function number to DeviceInfo.hasFunction, and key-load
 * flags test bits of personalizationState. Byte arrays are returned as held or rendered as hex,
 * and the model is decoded from productId. toString calls nearly all of these, so it throws when
 * deviceStatus is null.
 */
package com.newland.me.device.security;

import device2.DeviceInfoProvider;
import device2.DeviceModel;
import app.util.EmvUtils;

class DeviceInfoView implements DeviceInfoProvider {
    final DeviceInfo deviceInfo;

    DeviceInfoView(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean isSupportAudio() {
        // Function numbers used across this view: audio 1, Bluetooth 2, PIN pad 3, magnetic card
        // 4, IC card 5, QuickPass 6, print 7 and LCD 8. Each check throws
        // UnsupportedOperationException when the device status is null.
        return deviceInfo.hasFunction(1);
    }

    @Override
    public boolean isSupportBlueTooth() {
        return deviceInfo.hasFunction(2);
    }

    @Override
    public String getKsn() {
        // Hex form of the KSN bytes; a null KSN stays null rather than becoming an empty string.
        return deviceInfo.ksn == null ? null : EmvUtils.toHexString(deviceInfo.ksn);
    }

    @Override
    public boolean isSupportLcd() {
        return deviceInfo.hasFunction(8);
    }

    @Override
    public String getFirmwareVersion() {
        return deviceInfo.firmwareVersion;
    }

    @Override
    public String getBootVersion() {
        return deviceInfo.bootVersion;
    }

    @Override
    public String getVendorId() {
        return deviceInfo.vendorId;
    }

    @Override
    public byte[] getProductIdBytes() {
        return deviceInfo.productId;
    }

    @Override
    public DeviceModel getModel() {
        // A missing productId and any exception thrown by the codec both yield UNKNOWN, so callers
        // never see a decode failure from this method.
        if (deviceInfo.productId == null) {
            return DeviceModel.UNKNOWN;
        }
        try {
            // The codec gets offset 0 and length 2, matching the two-byte productId field.
            return (DeviceModel) deviceInfo.modelCodec.decode(deviceInfo.productId, 0, 2);
        } catch (Exception e) {
            return DeviceModel.UNKNOWN;
        }
    }

    @Override
    public String getCsn() {
        return deviceInfo.csn == null ? null : EmvUtils.toHexString(deviceInfo.csn);
    }

    @Override
    public boolean isSupportPrint() {
        return deviceInfo.hasFunction(7);
    }

    @Override
    public boolean isSupportICCard() {
        return deviceInfo.hasFunction(5);
    }

    @Override
    public byte[] getCsnBytes() {
        return deviceInfo.csn;
    }

    @Override
    public boolean isSupportPinPad() {
        return deviceInfo.hasFunction(3);
    }

    @Override
    public boolean isFactoryModel() {
        // A state byte of 0xFF reads as -1 in Java's signed byte, and that value marks the factory
        // state.
        return deviceInfo.personalizationState == -1;
    }

    @Override
    public boolean isSupportMagCard() {
        return deviceInfo.hasFunction(4);
    }

    @Override
    public String getUdid() {
        return deviceInfo.udid;
    }

    @Override
    public String getAppVersion() {
        return deviceInfo.appVersion;
    }

    @Override
    public String getProductSerialNumber() {
        return deviceInfo.productSerialNumber;
    }

    @Override
    public byte[] getKsnBytes() {
        return deviceInfo.ksn;
    }

    @Override
    public boolean isDukptKeyLoaded() {
        // Bit 2 (mask 0x04) marks the DUKPT key. The factory check is needed because 0xFF has
        // every bit set and would otherwise report all keys as loaded. For state 0x05, the DUKPT
        // and main-key checks are true and the working-key check is false.
        return (deviceInfo.personalizationState & 1 << 2) != 0 && !isFactoryModel();
    }

    @Override
    public boolean isMainKeyLoaded() {
        // Bit 0 (mask 0x01) marks the main key; it reads false in the factory state.
        return (deviceInfo.personalizationState & 1) != 0 && !isFactoryModel();
    }

    @Override
    public boolean isSupportQuickPass() {
        return deviceInfo.hasFunction(6);
    }

    @Override
    public boolean isSupportUsb() {
        // Reported as supported regardless of the device status bits.
        return true;
    }

    @Override
    public boolean isWorkingKeyLoaded() {
        // Bit 1 marks the working key; << binds tighter than &, so the mask is 0x02.
        return (deviceInfo.personalizationState & 1 << 1) != 0 && !isFactoryModel();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The pid entry shows the decoded DeviceModel rather than the raw productId bytes, and PIN
        // pad support is not included.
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

    @Override
    public String getSerialNumber() {
        return deviceInfo.serialNumber;
    }


}
