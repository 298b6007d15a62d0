/*
 * Codec that pairs the KeyLoadType enum with three one-byte codes through TypeCodecBase.
 */
package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.KeyLoadType;

/**
 * key用途编解码
 *
 */
public class KeyUsageCodec extends TypeCodecBase {

	public KeyUsageCodec() {
		super(KeyLoadType.class, new byte[][]{{0x02},
				{0x04}, {(byte)0xFF}});
	}
}
