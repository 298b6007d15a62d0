/*
 * Binds RFCardType to the same three-code table as CardTypeCodec.
 */
package com.newland.me.card.message;

import codec.TypeCodecBase;
import rfcard.RFCardType;

public class CardTypeCodecV3 extends TypeCodecBase {

	public CardTypeCodecV3() {
		super(RFCardType.class, new byte[][]{{0x0A}, {0x0B},{0x0C}});
	}

}
