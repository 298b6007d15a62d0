/*
 * Codec that pairs the KeyErrorCode enum with seven two-byte codes through TypeCodecBase;
 * ResponseCodeData uses it for its response code.
 */
package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.KeyErrorCode;

/**
 * 应答码编解码
 *
 */
public class ResponseCodeCodec extends TypeCodecBase {
	
	public ResponseCodeCodec() {
		super(KeyErrorCode.class, new byte[][]{{0x30, 0x30}, {0x30, 0x32}, {0x34, 0x31}, {0x34, 0x32}, {0x34, 0x33}, {0x34, 0x35}, {0x34, 0x36}});
	}
}
