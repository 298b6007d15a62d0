package com.newland.me.card.message;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;
import model.CardType;
import serializer.ByteArrayCodec;

/**
 * 文件概述：寻卡响应
 */
@ResponseInfo
public class CardSearchResponse extends ResponseBase {

	/**
	 * Decoded with CardTypeCodecAlt, which holds the same byte table as CardTypeCodec.
	 */
	@FieldInfo(name = "卡类型", index = 0, maxLength = 1, minLength = 1, codec = CardTypeCodecAlt.class)
	private CardType cardType;

	/**
	 * Variable length up to 200 bytes, placed before the fixed 2-byte ATQA.
	 */
	@FieldInfo(name = "卡内部序列号",  index = 1, maxLength = 200, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	@FieldInfo(name = "ATQA", index = 2, maxLength = 2, minLength = 2, codec = ByteArrayCodec.class)
	private byte[] atqa;







	public byte[] getAtqa() {
		return atqa;

	}

	public byte[] getSerialNumber() {
		return serialNumber;
	}

	public CardType getCardType() {

		return cardType;
	}
}
