/*
 * Reply to ConfigLoadRequest; its raw data is decoded into EmvTransactionData with that request's
 * codec.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public final class TlvDecodeResponse extends AbstractResponse {

	@InstructionField(name="交易相关数据",index=0,maxLength=1024,serializer=ByteArraySerializer.class)
	private byte[] data;
	/**
	 * Hands the caller's trans to the codec as the decode target and returns whatever the codec
	 * gives back.
	 */
	public EmvTransactionData decodeTags(EmvTransactionData trans){
		trans = (EmvTransactionData) ConfigLoadRequest.codec.decode(data, EmvTransactionData.class, trans);
		return  trans;
	}
}
