/*
 * Sends raw tag bytes under instruction 0x1C 0x03, the same code as TagWriteCommand, and expects
 * the field-less TagDataResponse.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x1C, 0x03}, response = TagDataResponse.class)
public class TagValueCommand extends BaseListener {
	/**标签数据*/
	@InstructionField(name = "标签数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagData;

	public TagValueCommand(byte[] tagData){
		this.tagData = tagData;
	}

}
