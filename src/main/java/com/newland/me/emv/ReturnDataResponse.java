/*
 * Plain reply holding up to 1024 raw bytes. getReturnData returns the field array itself, with no
 * decoding and no copy.
 */
package com.newland.me.emv;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public class ReturnDataResponse extends AbstractResponse {

	@InstructionField(name = "返回数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] returnData;

	public byte[] getReturnData() {
		return returnData;
	}

}
