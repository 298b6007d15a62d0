package com.newland.me.emv.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteSerializer;

/**
 * Command 0x1C 0x07, carrying a single status byte.
 */
@CommandEntity(cmdCode = {0x1C, 0x07}, responseClass = EndStatusResponse.class)
public class EndStatus extends BaseListener {

	/**结束状态*/
	@InstructionField(description = "结束状态", index = 0, maxLen = 1, fixedLen = 1, serializer = ByteSerializer.class)
	private byte endStatus;

	public EndStatus(byte endStatus){
		this.endStatus = endStatus;
	}

	// A cancel value of true sends 0, and false sends 1.
	public EndStatus(boolean cancel){
		this.endStatus = (byte)(cancel?0:1);
	}
}
