/*
 * Encodes a PbocRequest into instruction 0x1C 0x08. TlvDataResponse decodes the device's answer
 * through this class's emvFactory.
 */
package com.newland.me.emv.message;

import com.newland.me.emv.core.PbocRequest;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x1C, 0x08}, response = TlvDataResponse.class)
public class TagDataCommand extends BaseListener {

	static final EmvCodec emvFactory = EmvUtils.getEmvCodec();


	/**标签数据*/
	@InstructionField(name = "标签数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tagData;

	// The request is encoded once, here, so changes made to it afterwards are not reflected in
	// tagData.
	public TagDataCommand(PbocRequest request){
		this.tagData = emvFactory.encode(request);
	}
}
