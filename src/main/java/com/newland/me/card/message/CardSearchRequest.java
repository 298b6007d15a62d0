/*
 * Builds a card-search command (0xE2, 16) answered by CardSearchResponse. It sends the wanted card
 * type as one byte via CardTypeCodec, then a two-byte timeout via TimeoutCodec.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import rfcard.RFCardType;
import com.newland.me.card.message.CardTypeCodec;
import serializer.TimeoutCodec;

/**
 * 文件概述：寻卡
 */
@InstructionCommand(code = {(byte) 0xE2, 16}, response = CardSearchResponse.class)
public class CardSearchRequest extends BaseListener {

	// The card type is encoded into exactly one byte by CardTypeCodec.
	@InstructionField(name = "寻卡类型", index = 0, maxLength = 1, minLength = 1, serializer = CardTypeCodec.class)
	private RFCardType cardType;

	// The timeout is handed to TimeoutCodec exactly as the caller passed it. The constructor does
	// no unit conversion or range check.
	@InstructionField(name = "超时时间", index = 1, maxLength = 2, minLength = 2, serializer = TimeoutCodec.class)
	private int timeout;


	public CardSearchRequest(RFCardType cardType, int timeout) {
		this.cardType = cardType;
		this.timeout = timeout;
	}


}
