/*
 * Reply to AidCommand that keeps up to 3096 raw bytes. Through AidCommand's codec, they can be
 * read as one EmvCardData or as a list.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import java.util.List;

@InstructionResponse
public final class TradeData extends AbstractResponse {

	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 3096, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	/**
	 * Passes a null target, so every call decodes anew.
	 */
	public EmvCardData getConfig(){
		return (EmvCardData) AidCommand.emvFactory.decode(tradeData,EmvCardData.class,null);
	}

	/**
	 * Passes 1 as decodeList's third argument, whereas CapkTradeData passes 2; the elements are
	 * decoded as EmvCardData.
	 */
	public List getTagList(){
		return AidCommand.emvFactory.decodeList(tradeData,EmvCardData.class,1);
	}

}
