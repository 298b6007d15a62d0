/*
 * Reply to TagListCommand whose bytes, read through TagListCommand's codec, can be decoded either
 * as EmvCardInfo or as EmvTransactionData.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public final class TradeResultResponse extends AbstractResponse {


	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	/**
	 * Passes a null target and casts the result to EmvCardInfo.
	 */
	public EmvCardInfo getResult(){
		return  (EmvCardInfo) TagListCommand.emvFactory.decode(tradeData,EmvCardInfo.class,null);
	}

	/**
	 * Reads the same bytes as getResult, but as EmvTransactionData, passing the caller's result as
	 * the decode target.
	 */
	public EmvTransactionData decodeInto(EmvTransactionData result){
		return  (EmvTransactionData) TagListCommand.emvFactory.decode(tradeData,EmvTransactionData.class,result);
	}


}
