/*
 * Binds RFCardType to the same three-code table as CardTypeCodec.
 */
package com.newland.me.card.message;

import codec.TypeCodecBase;
import rfcard.RFCardType;

public class CardTypeCodecV2 extends TypeCodecBase {

	public CardTypeCodecV2() {
		super(RFCardType.class, new byte[][]{{0x0A}, {0x0B},{0x0C}});
	}

}
