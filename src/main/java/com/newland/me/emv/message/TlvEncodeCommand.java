/*
 * Encodes an EmvTransData into instruction 0x1C 0x05. TlvDecodeResponse decodes the reply through
 * this class's emvFactory.
 */
package com.newland.me.emv.message;

import com.newland.me.emv.core.EmvTransData;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x1C, 0x05}, response = TlvDecodeResponse.class)
public class TlvEncodeCommand extends BaseListener {
	static EmvCodec emvFactory = EmvUtils.getEmvCodec();

	/**交易相关数据*/
	@InstructionField(name = "交易相关数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	// Encoding happens once, here, so tradeData is fixed when the command is built.
	public TlvEncodeCommand(EmvTransData transData){
		this.tradeData = emvFactory.encode(transData);
	}
}
