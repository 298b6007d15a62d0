/*
 * Reply to ModeCommand that exposes up to 1024 bytes without parsing them.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public class ReturnDataResponse extends AbstractResponse {

	/**返回数据*/
	@InstructionField(name = "返回数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] returnData;

	/**
	 * Returns the internal array itself, so a caller that modifies it also changes this response.
	 */
	public byte[] getReturnData(){
		return returnData;
	}
}
