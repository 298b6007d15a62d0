/*
 * Sends transaction data as instruction {0x1C, 0x05}: an encoded EmvTransData block, then a
 * one-byte kernel vendor identifier; TlvDecodeResponse carries the reply.
 */
package com.newland.me.emv;

import com.newland.me.emv.core.EmvTransData;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

@InstructionCommand(code = {0x1C, 0x05}, response = TlvDecodeResponse.class)
public class ConfigLoadRequest extends BaseListener {
	// TlvDecodeResponse reads this field, so the reply to this request is decoded with the same
	// codec.
	static EmvCodec codec = EmvUtils.createCodec();

	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] data;

	@InstructionField(name = "标识", index = 1, maxLength = 1, minLength = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	// The transaction is encoded here, at construction, so the bytes sent are fixed when the
	// request is made.
	public ConfigLoadRequest(KernelVendor identifier, EmvTransData trans) {
		data = codec.encode(trans);
		this.identifier = identifier;
	}

}
