/*
 * Reply to the tag list query that keeps the raw data and decodes it with TagListRequest's codec,
 * either into a new EmvCardInfo summary or into EmvTransactionData.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public final class TagDataQueryResponse extends AbstractResponse {

	@InstructionField(name = "交易相关数据",index=0,maxLength=1024,serializer=ByteArraySerializer.class)
	private byte[] data;
	
	public EmvCardInfo getSummary(){
		return (EmvCardInfo) TagListRequest.codec.decode(data, EmvCardInfo.class, null);
	}
	/**
	 * Passes trans to the codec as the decode target and returns the codec's result.
	 */
	public EmvTransactionData decodeTags(EmvTransactionData trans){
		return  (EmvTransactionData) TagListRequest.codec.decode(data,EmvTransactionData.class,trans);
	}
}
