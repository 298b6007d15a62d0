/*
 * Response to the AID instruction that holds one raw data field and decodes it when asked, through
 * the codec owned by AidOperationRequest, into either a single EmvCardData or a list of them.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

import java.util.List;

@InstructionResponse
public final class AidConfigResponse extends AbstractResponse {

	@InstructionField(name = "交易相关数据", index = 0, maxLength = 3096, serializer = ByteArraySerializer.class)
	private byte[] data;

	public EmvCardData parseAid() {
		return (EmvCardData) AidOperationRequest.codec.decode(data, EmvCardData.class, null);
	}

	public List parseAidList() {
		return AidOperationRequest.codec.decodeList(data, EmvCardData.class, 1);
	}

}
