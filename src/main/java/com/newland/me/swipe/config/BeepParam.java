/*
 * Builds the request for instruction 1d 01, which carries four two-byte values: beep count,
 * frequency, duration of each beep, and the gap between beeps. Its reply is decoded as
 * DeviceParamBase.
 */
package com.newland.me.swipe.config;

import serializer.ByteArraySerializer;
import app.util.EmvUtils;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;

@InstructionCommand(code = { 0x1d, 0x01 }, response = DeviceParamBase.class)
public class BeepParam extends BaseListener {

	@InstructionField(name = "蜂鸣次数", index = 0, maxLength = 2, minLength = 2,serializer = ByteArraySerializer.class)
	byte[] beepCount;
	@InstructionField(name = "蜂鸣频率", index = 1, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
	byte[] beepFrequency;
	@InstructionField(name = "每次蜂鸣时间", index = 2, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
	byte[] beepDuration;
	@InstructionField(name = "两次蜂鸣时间间隔", index = 3, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
	byte[] beepInterval;

	// Each int is packed by EmvUtils.intToBytes into exactly two bytes, matching the annotated
	// minimum and maximum length of 2.
	public  BeepParam(int beepCount, int beepFrequency, int beepDuration, int beepInterval){

		this.beepCount  = EmvUtils.intToBytes(beepCount, 2, true);
		this.beepFrequency  = EmvUtils.intToBytes(beepFrequency, 2, true);
		this.beepDuration  = EmvUtils.intToBytes(beepDuration, 2, true);
		this.beepInterval  = EmvUtils.intToBytes(beepInterval, 2, true);
	}
}
