/*
 * Encodes EmvTrackData into instruction 0x1C 0x06. TagDecodeResponse decodes the answer through
 * this class's emvFactory.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x1C, 0x06}, response = TagDecodeResponse.class)
public class TagDecodeCommand extends BaseListener {
	// Non-final and package-visible, so reassigning it also changes how TagDecodeResponse decodes.
	static EmvCodec emvFactory = EmvUtils.getEmvCodec();
	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	public TagDecodeCommand(EmvTrackData trackData){
		this.tradeData =emvFactory.encode(trackData);
	}
}
