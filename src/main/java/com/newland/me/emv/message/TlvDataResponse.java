/*
 * Reply to TagDataCommand holding up to 1024 bytes that are decoded with TagDataCommand's codec.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public class TlvDataResponse extends AbstractResponse {

	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;


	/**
	 * Passes a null target, so each call decodes a fresh EmvTransactionData from the same bytes.
	 */
	public EmvTransactionData getTlvResult(){
		return (EmvTransactionData) TagDataCommand.emvFactory.decode(tradeData,EmvTransactionData.class,null);
	}

}
