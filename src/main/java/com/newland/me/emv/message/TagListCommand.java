package com.newland.me.emv.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@CommandEntity(cmdCode = {0x1C, 0x04}, responseClass = TradeResultResponse.class)
public class TagListCommand extends BaseListener {

	/**交易相关标签列表对象*/
	@InstructionField(description = "交易相关标签列表对象", index = 0, maxLen = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagListData;

	// Kept here for TradeResultResponse. This class never uses it itself.
	static EmvCodec emvFactory = EmvUtils.getEmvCodec();

	// Sends the tag list bytes as given, without encoding, up to 1024 bytes.
	public TagListCommand(byte[] tagListData){

		this.tagListData = tagListData;
	}



}
