/*
 * Holds one device reply: the raw payload bytes plus the charge and USB states reported with it.
 */
package device2;

/**
 * 设备响应对象
 *
 */
public class DeviceResponse {
    public DeviceResponse(byte[] data, ChargeState state, UsbState usbState) {
        this.data = data;
        this.chargeState = state;
        this.usbState = usbState;
    }

    /**
     * 设备命令响应中的数据返回
     */
    private byte[] data;

    /**
     * 设备充电状态信息
     */
    private ChargeState chargeState;
    /**
     * 设备USB状态信息
     */
    private UsbState usbState;

    /**
     * 返回设备充电状态
     */
    public ChargeState getChargeState() {
        return chargeState;
    }

    /**
     * 获取设备返回的数据的文本形式
     */
    public String getDataText() {
        // Decodes with the platform default charset. A null payload gives null rather than an
        // empty string.
        return data == null ? null : new String(data);
    }

    /**
     * 获取设备USB连接状态
     */
    public UsbState getUsbState() {
        return usbState;
    }
}
