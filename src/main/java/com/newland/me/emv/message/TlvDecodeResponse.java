/*
 * Reply to TlvEncodeCommand; its bytes are decoded with TlvEncodeCommand's codec into a record the
 * caller supplies.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public final class TlvDecodeResponse extends AbstractResponse {

	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;


	/**
	 * The caller's record is passed as the decode target, and the codec's return value is what
	 * comes back.
	 */
	public EmvTransactionData decodeInto(EmvTransactionData record){
		return (EmvTransactionData) TlvEncodeCommand.emvFactory.decode(tradeData,EmvTransactionData.class,record);
	}

}
