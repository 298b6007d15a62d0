package com.newland.me.emv;

import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ByteArraySerializer;

import java.util.List;

@Response
public final class CaKeyResponse extends DeviceResponse {

	@Field(label = "交易相关数据", index = 0, size = 3096, serializer = ByteArraySerializer.class)
	private byte[] data;

	public CapkEntry parseKey() {
		return (CapkEntry) CaKeyOperationRequest.codec.decode(data, CapkEntry.class, null);
	}

	public List parseKeyList() {
		// The key list passes 2 as the last argument where the AID list passes 1. Decoding uses
		// CaKeyOperationRequest's codec.
		return CaKeyOperationRequest.codec.decodeList(data, CapkEntry.class, 2);
	}
}
