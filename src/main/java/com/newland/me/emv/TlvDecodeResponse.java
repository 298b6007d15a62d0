package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ByteArraySerializer;

@Response
public final class TlvDecodeResponse extends DeviceResponse {

	@Field(label="交易相关数据",index=0,size=1024,serializer=ByteArraySerializer.class)
	private byte[] data;
	/**
	 * Passes trans to the codec as the target and returns whatever the codec yields, using
	 * ConfigLoadRequest's codec.
	 */
	public EmvTransactionData decodeTags(EmvTransactionData trans){
		trans = (EmvTransactionData) ConfigLoadRequest.codec.decode(data, EmvTransactionData.class, trans);
		return  trans;
	}
}
