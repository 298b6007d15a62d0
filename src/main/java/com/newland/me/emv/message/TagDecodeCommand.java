package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@CommandEntity(cmdCode = {0x1C, 0x06}, responseClass = TagDecodeResponse.class)
public class TagDecodeCommand extends BaseListener {
	// This field is not final and is shared with TagDecodeResponse, so replacing it affects
	// decoding too.
	static EmvCodec emvFactory = EmvUtils.getEmvCodec();
	/**交易相关数据*/
	@InstructionField(description = "交易相关数据", index = 0, maxLen = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	// Encodes the track data as it stands at construction.
	public TagDecodeCommand(EmvTrackData trackData){
		this.tradeData =emvFactory.encode(trackData);
	}
}
