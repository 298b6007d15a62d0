/*
 * Reply to PowerStatusRequest, with three fields decoded in index order: two raw battery bytes, a
 * one-byte charge state and a one-byte USB state. Each state is mapped to its type by its own
 * serializer.
 */
package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import device2.ChargeState;
import device2.UsbState;
import serializer.ByteArraySerializer;
import serializer.CompositeTypeSerializer;
import serializer.PairTypeSerializer;

@InstructionResponse
public class PowerStatus extends AbstractResponse {

    /**
     * Kept as two raw bytes; this class does not turn them into a number.
     */
    @InstructionField(index = 0, maxLength = 2, minLength = 2, name = "电池电量", serializer = ByteArraySerializer.class)
    private byte[] batteryLevel;

    @InstructionField(index = 1, maxLength = 1, minLength = 1, name = "充电状态", serializer = CompositeTypeSerializer.class)
    private ChargeState chargeState;

    @InstructionField(index = 2, maxLength = 1, minLength = 1, name = "USB插入状态", serializer = PairTypeSerializer.class)
    private UsbState usbState;

    /**
     * Returns the stored array itself, not a copy.
     */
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
