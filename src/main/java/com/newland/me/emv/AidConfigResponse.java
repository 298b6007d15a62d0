package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ByteArraySerializer;

import java.util.List;

@Response
public final class AidConfigResponse extends DeviceResponse {

	/**
	 * The raw payload is kept undecoded and parsed on demand with the codec shared from
	 * AidOperationRequest.
	 */
	@Field(label = "交易相关数据", index = 0, size = 3096, serializer = ByteArraySerializer.class)
	private byte[] data;

	public EmvCardData parseAid() {
		return (EmvCardData) AidOperationRequest.codec.decode(data, EmvCardData.class, null);
	}

	public List parseAidList() {
		return AidOperationRequest.codec.decodeList(data, EmvCardData.class, 1);
	}

}
