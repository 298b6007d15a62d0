package com.newland.me.emv;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ByteArraySerializer;

@Response
public class ReturnDataResponse extends DeviceResponse {

	/**
	 * Raw bytes are returned as received, with no decoding. The size is capped at 1024.
	 */
	@Field(label = "返回数据", index = 0, size = 1024, serializer = ByteArraySerializer.class)
	private byte[] returnData;

	public byte[] getReturnData() {
		return returnData;
	}

}
