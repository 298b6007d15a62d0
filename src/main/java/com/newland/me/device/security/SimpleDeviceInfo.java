/*
 * A shorter device-information reply with seven fields: personalization state, a one-byte app
 * version, device status, CSN, KSN, product ID and additional info. It mirrors DeviceInfo:
 * hasFunction reads the status bits and modelCodec decodes productId. createView wraps the object
 * in SimpleDeviceInfoView, which reads these package-private fields directly.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import device2.DeviceInfoProvider;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 设备信息
 */
@InstructionResponse
public class SimpleDeviceInfo extends AbstractResponse {
    /**
     * 设备个人化状态
     */
    @InstructionField(name = "设备个人化状态", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    byte personalizationState;
    /**
     * 应用版本
     */
    @InstructionField(name = "应用版本", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    byte appVersion;
    /**
     * 设备状态
     */
    @InstructionField(name = "设备状态", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private Integer deviceStatus;
    /**
     * 客户序列号（CSN）
     */
    @InstructionField(name = "客户序列号（CSN）", index = 3, maxLength = 24, serializer = ByteArraySerializer.class)
    byte[] csn;
    /**
     * 密钥序列号（KSN）
     */
    @InstructionField(name = "密钥序列号（KSN）", index = 4, maxLength = 40, serializer = ByteArraySerializer.class)
    byte[] ksn;
    /**
     * 产品ID
     */
    @InstructionField(name = "产品ID", index = 5, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
    byte[] productId;
    /**
     * 附加信息域
     */
    @InstructionField(name = "附加信息域", index = 6, maxLength = 40, serializer = ByteArraySerializer.class)
    private byte[] additionalInfo;

    /**
     * SimpleModelCodec checks seven of the nine signatures that DeviceModelCodec checks, so fewer
     * product IDs decode to a known model here.
     */
    final SimpleModelCodec modelCodec = new SimpleModelCodec();

    /**
     * 判断设备是否支持指定功能
     *
     * @param function 功能位
     * @return true or false
     */
    final boolean hasFunction(int function) {
        // A null device status makes every capability query throw UnsupportedOperationException.
        Integer ds = deviceStatus;
        if (ds == null) {
            throw new UnsupportedOperationException(
                    "hardware not support this method yet!");
        }
        // Same bit order as DeviceInfo: function 1 reads bit 7 and function 8 reads bit 0. For
        // example, status 0x40 sets only function 2, since 0x40 >> 6 = 1.
        return (ds >> (8 - function) & 0x01) == 0x01;
    }

    /**
     * Returns a new view that reads this object's fields on each call.
     */
    public DeviceInfoProvider createView() {
        return new SimpleDeviceInfoView(this);
    }
}
