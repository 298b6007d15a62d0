/*
 * Builds a search command with the same code bytes as CardSearchSimpleRequest (0xE2, 1), but
 * answered by CardSearchWithDisplayResponse and adding up to 96 characters of display text. The
 * two constructors fill the type byte differently. One maps a single type to 0x0A, 0x0B or 0x0C.
 * The other ORs flag bits together for several types.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import rfcard.RFCardType;
import serializer.ByteSerializer;
import serializer.StringSerializer;
import serializer.TimeoutCodec;

/**
 * 文件概述：寻卡并显示请求
 */
@InstructionCommand(code = {(byte) 0xE2, 1}, response = CardSearchWithDisplayResponse.class)
public class CardSearchWithDisplayRequest extends BaseListener {

	// Used only by the array constructor. Each flag sits in its own bit, so they combine without
	// overlap.
	private static final int CARD_A_FLAG = 0x01;
	private static final int CARD_B_FLAG = 0x02;
	private static final int CARD_M1_FLAG = 0x04;

	@InstructionField(name = "寻卡类型", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte cardTypeFlags;

	@InstructionField(name = "超时时间", index = 1, maxLength = 2, minLength = 2, serializer = TimeoutCodec.class)
	private int timeout;

	@InstructionField(name = "显示内容", index = 2, maxLength = 96, serializer = StringSerializer.class)
	private String displayContent;

	public CardSearchWithDisplayRequest(RFCardType cardType, int timeout, String displayContent) {
		this.cardTypeFlags = 0x0;
		if (cardType != null) {
			switch (cardType) {
			case ACARD:
				this.cardTypeFlags = 0x0A;
				break;
			case BCARD:
				this.cardTypeFlags = 0x0B;
				break;
			case M1CARD:
				this.cardTypeFlags = 0x0c;
				break;
			default:
				this.cardTypeFlags = 0x0;
				break;
			}
		}
		this.timeout = timeout;
		this.displayContent = displayContent;
	}

	public CardSearchWithDisplayRequest(RFCardType[] cardTypes, int timeout) {
		this.cardTypeFlags = 0x0;
		if (cardTypes != null) {
			// The compound OR narrows back to byte implicitly. For example, {ACARD, M1CARD} gives
			// 0x01|0x04 = 0x05. Duplicates add nothing, null or other elements are skipped, and a
			// null or empty array leaves 0.
			for (RFCardType cardType : cardTypes) {
				if (cardType == RFCardType.ACARD) {
					this.cardTypeFlags |= CARD_A_FLAG;
				} else if (cardType == RFCardType.BCARD) {
					this.cardTypeFlags |= CARD_B_FLAG;
				} else if (cardType == RFCardType.M1CARD) {
					this.cardTypeFlags |= CARD_M1_FLAG;
				}
			}
		}
		// This constructor never sets displayContent, so it stays null.
		this.timeout = timeout;
	}

}
