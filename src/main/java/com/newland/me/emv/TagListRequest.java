/*
 * Asks for the values of a list of tags with instruction {0x1C, 0x04}. It sends the tag list bytes
 * unchanged, then the kernel vendor identifier.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

@InstructionCommand(code = {0x1C, 0x04}, response = TagDataQueryResponse.class)
public class TagListRequest extends BaseListener {

	// TagDataQueryResponse reads this field to decode the reply, so both sides use one codec
	// instance.
	static EmvCodec codec = EmvUtils.createCodec();

	@InstructionField(name = "交易相关标签列表对象", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagList;

	@InstructionField(name = "标识", index = 1, maxLength = 1, minLength = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	public TagListRequest(KernelVendor identifier, byte[] tagList) {
		this.tagList = tagList;
		this.identifier = identifier;
	}
}
