package com.newland.me.emv;

import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.Field;
import serializer.ByteSerializer;

@Command(code = {0x1C, 0x07}, response = EndTransactionResponse.class)
public class EndTransactionRequest extends BaseListener {

	@Field(label = "结束状态", index = 0, size = 1, fixedSize = 1, serializer = ByteSerializer.class)
	private byte status;

	@Field(label = "标识", index = 1, size = 1, fixedSize = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	public EndTransactionRequest(KernelVendor identifier, byte status) {
		this.status = status;
		this.identifier = identifier;
	}

	public EndTransactionRequest(KernelVendor identifier, boolean normal) {
		// A normal end sends status 0 and anything else sends 1. The byte constructor also allows
		// other values.
		status = (byte) (normal ? 0 : 1);
		this.identifier = identifier;
	}
}
