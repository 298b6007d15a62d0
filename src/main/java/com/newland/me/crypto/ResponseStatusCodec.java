/*
 * Codec that pairs the PkResultCode enum with seven two-byte codes through TypeCodecBase;
 * ResponseStatusData uses it.
 */
package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.PkResultCode;

/**
 * 应答码编解码
 *
 */
public class ResponseStatusCodec extends TypeCodecBase {
	
	public ResponseStatusCodec() {
		super(PkResultCode.class, new byte[][]{{0x30, 0x30}, {0x30, 0x32}, {0x34, 0x31}, {0x34, 0x32}, {0x34, 0x33}, {0x34, 0x34}, {0x34, 0x35}});
	}
}
