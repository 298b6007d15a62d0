/*
 * Reply to the card-search command: the found card type decoded by CardTypeCodecAlt, then a serial
 * number, then a two-byte ATQA. Each getter returns the stored object itself.
 */
package com.newland.me.card.message;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import rfcard.RFCardType;
import serializer.ByteArraySerializer;

/**
 * 文件概述：寻卡响应
 */
@InstructionResponse
public class CardSearchResponse extends AbstractResponse {

	@InstructionField(name = "卡类型", index = 0, maxLength = 1, minLength = 1, serializer = CardTypeCodecAlt.class)
	private RFCardType cardType;

	/**
	 * Unlike the fixed-size fields around it, this field declares no minLength, so the serial
	 * number is variable length, up to 200 bytes.
	 */
	@InstructionField(name = "卡内部序列号",  index = 1, maxLength = 200, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	@InstructionField(name = "ATQA", index = 2, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
	private byte[] atqa;







	public byte[] getAtqa() {
		return atqa;

	}

	public byte[] getSerialNumber() {
		return serialNumber;
	}

	public RFCardType getCardType() {

		return cardType;
	}
}
