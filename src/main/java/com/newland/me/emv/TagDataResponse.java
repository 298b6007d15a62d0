package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ByteArraySerializer;

@Response
public class TagDataResponse extends DeviceResponse {

	@Field(label = "交易相关数据",index=0,size=1024,serializer=ByteArraySerializer.class)
	private byte[] data;
	
	public EmvTransactionData parseTags() {
	    // Decodes with a null target using TagDataRequest's codec.
	    return (EmvTransactionData) TagDataRequest.codec.decode(data, EmvTransactionData.class, null);
	}
}
