package com.newland.me.card.message;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;
import model.CardType;
import serializer.ByteArrayCodec;

/**
 * 文件概述：寻卡并显示响应
 */
@ResponseInfo
public class CardSearchWithDisplayResponse extends ResponseBase {

	/**
	 * Decoded with CardTypeCodecV2, which holds the same byte table as CardTypeCodec.
	 */
	@FieldInfo(name = "卡类型", index = 0, maxLength = 1, minLength = 1, codec = CardTypeCodecV2.class)
	private CardType cardType;

	/**
	 * Variable length up to 1024 bytes, followed by the fixed 2-byte ATQA.
	 */
	@FieldInfo(name = "卡片内部序列号", index = 1, maxLength = 1024, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	@FieldInfo(name = "ATQA", index = 2, maxLength = 2, minLength = 2, codec = ByteArrayCodec.class)
	private byte[] atqa;

	public CardType getCardType() {
		return cardType;

	}

	public byte[] getSerialNumber() {
		return serialNumber;
	}

	public byte[] getAtqa() {
		return atqa;
	}
}
