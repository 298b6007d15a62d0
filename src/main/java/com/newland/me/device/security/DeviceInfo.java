/*
 * Decoded reply to DeviceInfoRequest (command f1 01), holding twelve fields from the hardware
 * serial number at index 0 to the boot version at index 11. Most fields are package-private so
 * that DeviceInfoView can read them directly. createView wraps this object in that view, which
 * derives capability flags through hasFunction and the model through modelCodec. The view keeps a
 * reference to this object, so it shows the current field values rather than a snapshot.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import device2.DeviceInfoProvider;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * 设备信息
 */
@InstructionResponse
public class DeviceInfo extends AbstractResponse {
    /**
     * 设备硬件编号
     */
    @InstructionField(name = "设备硬件编号", index = 0, maxLength = 12, minLength = 12, serializer = StringSerializer.class)
    String serialNumber;
    /**
     * 设备个人化状态
     */
    @InstructionField(name = "设备个人化状态", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    byte personalizationState;
    /**
     * 应用版本
     */
    @InstructionField(name = "应用版本", index = 2, maxLength = 16, minLength = 16, serializer = StringSerializer.class)
    String appVersion;
    /**
     * 设备应用编号
     */
    @InstructionField(name = "设备应用编号(UDID)", index = 3, maxLength = 10, minLength = 10, serializer = StringSerializer.class)
    String udid;
    /**
     * 设备状态
     */
    @InstructionField(name = "设备状态", index = 4, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private Integer deviceStatus;
    /**
     * 固件编号
     */
    @InstructionField(name = "固件编号", index = 5, maxLength = 16, minLength = 16, serializer = StringSerializer.class)
    String firmwareVersion;
    /**
     * 客户序列号（CSN）
     */
    @InstructionField(name = "客户序列号（CSN）", index = 6, maxLength = 24, serializer = ByteArraySerializer.class)
    byte[] csn;
    /**
     * 密钥序列号（KSN）
     */
    @InstructionField(name = "密钥序列号（KSN）", index = 7, maxLength = 40, serializer = ByteArraySerializer.class)
    byte[] ksn;
    /**
     * 产品ID
     */
    @InstructionField(name = "产品ID", index = 8, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
    byte[] productId;
    /**
     * 厂商ID
     */
    @InstructionField(name = "厂商ID", index = 9, maxLength = 2, minLength = 2, serializer = StringSerializer.class)
    String vendorId;
    /**
     * 生产SN号
     */
    @InstructionField(name = "生产SN号", index = 10, maxLength = 40, serializer = StringSerializer.class)
    String productSerialNumber;
    /**
     * Boot版本
     */
    @InstructionField(name = "Boot版本", index = 11, maxLength = 40, serializer = StringSerializer.class)
    String bootVersion;
    /**
     * Shared with DeviceInfoView.getModel, which passes it the two-byte productId to get a
     * DeviceModel.
     */
    final DeviceModelCodec modelCodec = new DeviceModelCodec();

    /**
     * 判断设备是否支持指定功能
     *
     * @param function 功能位
     * @return true or false
     */
    final boolean hasFunction(int function) {
        // Reading the field once keeps the null check and the shift on the same value. When
        // deviceStatus is null, every capability query throws UnsupportedOperationException, and
        // so does the view's toString.
        Integer ds = deviceStatus;
        if (ds == null) {
            throw new UnsupportedOperationException(
                    "hardware not support this method yet!");
        }
        // Function numbers count from the high bit: function 1 tests bit 7 and function 8 tests
        // bit 0. For status 0x81, function 1 gives 0x81 >> 7 = 1 (true), function 2 gives 0x81 >>
        // 6 = 2, masked to 0 (false), and function 8 gives 1 (true).
        return (ds >> (8 - function) & 0x01) == 0x01;
    }

    /**
     * Each call returns a new view over this same object.
     */
    public DeviceInfoProvider createView() {
         return new DeviceInfoView(this);
    }
}
