package com.newland.me.update;

import com.newland.mtypex.message.Field;
import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;
import device2.ChargeState;
import device2.UsbState;
import serializer.ByteArraySerializer;
import serializer.CompositeTypeSerializer;
import serializer.PairTypeSerializer;

/**
 * Reply to PowerStatusRequest: 2 bytes of battery level, then 1 byte each for charge state and USB
 * state, 4 bytes in all.
 */
@Message
public class PowerStatus extends MessageBase {

    /**
     * The battery level is kept as raw bytes and is not converted here.
     */
    @Field(order = 0, length = 2, maxLength = 2, description = "电池电量", serializer = ByteArraySerializer.class)
    private byte[] batteryLevel;

    @Field(order = 1, length = 1, maxLength = 1, description = "充电状态", serializer = CompositeTypeSerializer.class)
    private ChargeState chargeState;

    @Field(order = 2, length = 1, maxLength = 1, description = "USB插入状态", serializer = PairTypeSerializer.class)
    private UsbState usbState;

    public byte[] getBatteryLevel() {
        return batteryLevel;
    }

    public ChargeState getChargeState() {
        return chargeState;
    }

    public UsbState getUsbState() {
        return usbState;
    }
}
