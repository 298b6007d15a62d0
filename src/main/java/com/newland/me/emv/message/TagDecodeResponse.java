/*
 * Reply to TagDecodeCommand holding up to 1024 bytes that are decoded only when decodeInto is
 * called.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public final class TagDecodeResponse extends AbstractResponse {

	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	/**
	 * Unlike the null-target decodes elsewhere, passes the caller's record to the codec as the
	 * target. Returns the codec's result cast to EmvTransactionData.
	 */
	public EmvTransactionData decodeInto(EmvTransactionData record){
		return (EmvTransactionData) TagDecodeCommand.emvFactory.decode(tradeData,EmvTransactionData.class,record);

	}


}
