/*
 * Reply to the card-select command: the card type, decoded by CardTypeCodec, followed by a serial
 * number of up to 1024 bytes with no minimum. Unlike the search replies, it carries no ATQA field.
 */
package com.newland.me.card.message;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import rfcard.RFCardType;
import serializer.ByteArraySerializer;

/**
 * 文件概述：选择卡响应
 */
@InstructionResponse
public class CardSelectResponse extends AbstractResponse {


	@InstructionField(name = "卡类型", index = 0, maxLength = 1, minLength = 1, serializer = CardTypeCodec.class)
	private RFCardType cardType;

	@InstructionField(name = "卡片内部序列号", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	public RFCardType getCardType() {
		return cardType;
	}

	public byte[] getSerialNumber() {
		return serialNumber;
	}

}
