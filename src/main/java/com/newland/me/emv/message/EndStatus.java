/*
 * Sends instruction 0x1C 0x07 carrying a single status byte, which the device answers with
 * EndStatusResponse.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteSerializer;

@InstructionCommand(code = {0x1C, 0x07}, response = EndStatusResponse.class)
public class EndStatus extends BaseListener {

	/**结束状态*/
	@InstructionField(name = "结束状态", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte endStatus;

	public EndStatus(byte endStatus){
		this.endStatus = endStatus;
	}

	// The flag is inverted on the wire: cancel=true sends 0 and cancel=false sends 1.
	public EndStatus(boolean cancel){
		this.endStatus = (byte)(cancel?0:1);
	}
}
