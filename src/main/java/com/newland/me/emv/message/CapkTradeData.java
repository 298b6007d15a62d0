/*
 * Holds the reply to CapkCommand as up to 3096 raw bytes and decodes them on demand with
 * CapkCommand's codec, either as one CapkEntry or as a list.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import java.util.List;

@InstructionResponse
public final class CapkTradeData extends AbstractResponse {

	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 3096, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	/**
	 * Passes a null target, so each call decodes into whatever object the codec returns.
	 */
	public CapkEntry getCapk(){
		return (CapkEntry) CapkCommand.emvFactory.decode(tradeData,CapkEntry.class,null);
	}


	/**
	 * Passes 2 as decodeList's third argument; the list is raw but its elements are decoded as
	 * CapkEntry.
	 */
	public List getCapkList(){
		return CapkCommand.emvFactory.decodeList(tradeData,CapkEntry.class,2);
	}

}
