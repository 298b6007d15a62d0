package com.newland.me.card.message;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;
import model.CardType;
import serializer.ByteArrayCodec;

/**
 * 文件概述：选择卡响应
 */
@ResponseInfo
public class CardSelectResponse extends ResponseBase {


	/**
	 * The card type byte is decoded through CardTypeCodec.
	 */
	@FieldInfo(name = "卡类型", index = 0, maxLength = 1, minLength = 1, codec = CardTypeCodec.class)
	private CardType cardType;

	/**
	 * Variable length up to 1024 bytes, which is more than the 200 that CardSearchResponse allows.
	 */
	@FieldInfo(name = "卡片内部序列号", index = 1, maxLength = 1024, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	public CardType getCardType() {
		return cardType;
	}

	public byte[] getSerialNumber() {
		return serialNumber;
	}

}
