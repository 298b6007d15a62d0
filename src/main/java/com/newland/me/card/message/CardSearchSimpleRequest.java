/*
 * Builds the card-type query (0xE2, 1) answered by CardSearchSimpleResponse. The constructor turns
 * the enum into a raw byte here instead of using a codec, and the byte is sent with a two-byte
 * timeout.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import rfcard.RFCardType;
import serializer.ByteSerializer;
import serializer.TimeoutCodec;

/**
 * 文件概述：卡访问之获取卡片类型请求
 */
@InstructionCommand(code = {(byte) 0xE2, 1}, response = CardSearchSimpleResponse.class)
public class CardSearchSimpleRequest extends BaseListener {

	@InstructionField(name = "寻卡类型", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte cardType;

	@InstructionField(name = "超时时间", index = 1, maxLength = 2, minLength = 2, serializer = TimeoutCodec.class)
	private int timeout;

	public CardSearchSimpleRequest(RFCardType cardType, int timeout) {
		// Switching on a null enum would throw, so null is checked first and sends 0x0. Any
		// constant other than the three listed also sends 0x0. For example, M1CARD becomes 0x0c.
		if (cardType != null) {
			switch (cardType) {
			case ACARD:
				this.cardType = 0x0A;
				break;
			case BCARD:
				this.cardType = 0x0B;
				break;
			case M1CARD:
				this.cardType = 0x0c;
				break;
			default:
				this.cardType = 0x0;
				break;
			}
		} else {
			this.cardType = 0x0;
		}
		this.timeout = timeout;
	}

}
