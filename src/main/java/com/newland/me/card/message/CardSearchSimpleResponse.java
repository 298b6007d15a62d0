/*
 * Reply to the card-type query: a card type decoded by CardTypeCodecV3, a serial number, and a
 * fixed two-byte ATQA. Each value is read back through a getter that returns the stored reference.
 */
package com.newland.me.card.message;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import rfcard.RFCardType;
import serializer.ByteArraySerializer;

/**
 * 文件概述：卡访问之获取卡片类型响应
 */
@InstructionResponse
public class CardSearchSimpleResponse extends AbstractResponse {

	@InstructionField(name = "卡类型", index = 0, maxLength = 1, minLength = 1, serializer = CardTypeCodecV3.class)
	private RFCardType cardType;

	/**
	 * No minLength is declared, so the serial number is variable length, at most 1024 bytes.
	 */
	@InstructionField(name = "卡片内部序列号", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	@InstructionField(name = "ATQA", index = 2, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
	private byte[] atqa;


	public RFCardType getCardType() {
		return cardType;
	}

	public byte[] getSerialNumber() {
		return serialNumber;
	}

	public byte[] getAtqa() {
		return atqa;
	}
}
