/*
 * Response to the CA public key instruction that holds one raw data field. When asked, it decodes
 * that field into a single CapkEntry or a list of them, using the codec owned by
 * CaKeyOperationRequest.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

import java.util.List;

@InstructionResponse
public final class CaKeyResponse extends AbstractResponse {

	@InstructionField(name = "交易相关数据", index = 0, maxLength = 3096, serializer = ByteArraySerializer.class)
	private byte[] data;

	public CapkEntry parseKey() {
		return (CapkEntry) CaKeyOperationRequest.codec.decode(data, CapkEntry.class, null);
	}

	public List parseKeyList() {
		return CaKeyOperationRequest.codec.decodeList(data, CapkEntry.class, 2);
	}
}
