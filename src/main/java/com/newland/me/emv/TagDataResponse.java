/*
 * Holds raw tag data and decodes it into EmvTransactionData with the codec held by TagDataRequest.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public class TagDataResponse extends AbstractResponse {

	@InstructionField(name = "交易相关数据",index=0,maxLength=1024,serializer=ByteArraySerializer.class)
	private byte[] data;
	
	/**
	 * Each call decodes the stored bytes again.
	 */
	public EmvTransactionData parseTags() {
	    return (EmvTransactionData) TagDataRequest.codec.decode(data, EmvTransactionData.class, null);
	}
}
