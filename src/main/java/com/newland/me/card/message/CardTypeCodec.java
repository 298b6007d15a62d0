/*
 * Binds RFCardType to a table of three one-byte codes via TypeCodecBase.
 */
package com.newland.me.card.message;

import codec.TypeCodecBase;
import rfcard.RFCardType;

public class CardTypeCodec extends TypeCodecBase {

	public CardTypeCodec() {
		super(RFCardType.class, new byte[][]{{0x0A}, {0x0B},{0x0C}});
	}

}
