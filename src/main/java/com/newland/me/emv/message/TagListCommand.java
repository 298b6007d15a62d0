/*
 * Sends a caller-built tag list as raw bytes under instruction 0x1C 0x04. This class's emvFactory
 * is read by TradeResultResponse to decode the reply.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x1C, 0x04}, response = TradeResultResponse.class)
public class TagListCommand extends BaseListener {

	/**交易相关标签列表对象*/
	@InstructionField(name = "交易相关标签列表对象", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagListData;

	static EmvCodec emvFactory = EmvUtils.getEmvCodec();

	public TagListCommand(byte[] tagListData){

		this.tagListData = tagListData;
	}



}
