/*
 * Codec that pairs the KeyType enum with four one-byte codes through TypeCodecBase.
 */
package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.KeyType;

/**
 * key模式，编解码
 *
 */
public class KeyModeCodec extends TypeCodecBase {

	public KeyModeCodec() {
		super(KeyType.class, new byte[][]{{0x01},
				{0x02},
				{0x03},
				{0x04}});
	}
}
