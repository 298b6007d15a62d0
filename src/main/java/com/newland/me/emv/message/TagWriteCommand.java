/*
 * Encodes an EmvTransactionRecord into instruction 0x1C 0x03, the code also used by
 * TagValueCommand, and expects the field-less EmptyTagResponse.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvTransactionRecord;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x1C, 0x03}, response = EmptyTagResponse.class)
public class TagWriteCommand extends BaseListener {

	// Private, unlike the sibling commands' codecs, because no response class decodes through it.
	private static final EmvCodec emvFactory = EmvUtils.getEmvCodec();

	/**标签数据*/
	@InstructionField(name = "标签数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagData;

	public TagWriteCommand(EmvTransactionRecord record){
		this.tagData = emvFactory.encode(record);
	}

}
