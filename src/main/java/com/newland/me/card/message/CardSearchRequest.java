package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import model.CardType;
import serializer.CardTypeEnumCodec;
import serializer.TimeoutCodec;

/**
 * 文件概述：寻卡
 */
@RequestInfo(commandCode = {(byte) 0xE2, 16}, responseClass = CardSearchResponse.class)
public class CardSearchRequest extends BaseListener {

	// The card type is encoded into exactly one byte by CardTypeEnumCodec.
	@FieldInfo(name = "寻卡类型", index = 0, maxLength = 1, minLength = 1, codec = CardTypeEnumCodec.class)
	private CardType cardType;

	// The timeout is written as exactly two bytes by TimeoutCodec.
	@FieldInfo(name = "超时时间", index = 1, maxLength = 2, minLength = 2, codec = TimeoutCodec.class)
	private int timeout;


	public CardSearchRequest(CardType cardType, int timeout) {
		this.cardType = cardType;
		this.timeout = timeout;
	}


}
