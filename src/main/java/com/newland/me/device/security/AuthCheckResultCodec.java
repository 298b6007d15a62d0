/*
 * Maps the two-byte result code in AuthCheckResponse to a KeyResult through TypeCodecBase, using
 * the six codes listed in the constructor.
 */
package com.newland.me.device.security;

import codec.TypeCodecBase;
import app.keys.KeyResult;

/**
 * 认证结果解码器
 */
public class AuthCheckResultCodec extends TypeCodecBase {
    public AuthCheckResultCodec() {
        super(KeyResult.class, new byte[][]{
                {0x30, 0x30},
                {0x30, 0x32},
                {0x34, 0x31},
                {0x34, 0x33},
                {0x34, 0x35},
                {0x34, 0x37},
        });
    }
}
