package com.newland.me.emv.message;

import com.newland.me.emv.core.EmvTransData;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import serializer.ByteArraySerializer;

@CommandEntity(cmdCode = {0x1C, 0x05}, responseClass = TlvDecodeResponse.class)
public class TlvEncodeCommand extends BaseListener {
	// This field is not final and TlvDecodeResponse also reads it, so reassigning it changes reply
	// decoding too.
	static EmvCodec emvFactory = EmvUtils.getEmvCodec();

	/**交易相关数据*/
	@InstructionField(description = "交易相关数据", index = 0, maxLen = 1024, serializer = ByteArraySerializer.class)
	private byte[] tradeData;

	// Encodes at construction, so later changes to transData are not sent.
	public TlvEncodeCommand(EmvTransData transData){
		this.tradeData = emvFactory.encode(transData);
	}
}
