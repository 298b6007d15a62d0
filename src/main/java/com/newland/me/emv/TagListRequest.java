package com.newland.me.emv;

import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.Field;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

@Command(code = {0x1C, 0x04}, response = TagDataQueryResponse.class)
public class TagListRequest extends BaseListener {

	// Shared with TagDataQueryResponse, which decodes the reply with this codec.
	static EmvCodec codec = EmvUtils.createCodec();

	@Field(label = "交易相关标签列表对象", index = 0, size = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagList;

	@Field(label = "标识", index = 1, size = 1, fixedSize = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	// The tag list is sent as given, without codec encoding, followed by the kernel vendor byte.
	public TagListRequest(KernelVendor identifier, byte[] tagList) {
		this.tagList = tagList;
		this.identifier = identifier;
	}
}
