/*
 * Supplies TypeCodecBase with the CryptoOperation type and a table of twelve one-byte codes, which
 * it uses to encode operations for the wire.
 */
package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.CryptoOperation;

public class CryptoResultCodec extends TypeCodecBase {
	public CryptoResultCodec() {
		super(CryptoOperation.class, new byte[][] {
				{1},
				{2},
				{3},
				{4},

				{17},
				{18},
				{19},
				{20},

				{33},
				{34},
				{35},
				{36}
		});
	}
}
