/*
 * Maps the two-byte result code in AuthResponse2 to a KeyResult via TypeCodecBase, using the same
 * six codes as AuthCheckResultCodec.
 */
package com.newland.me.device.security;

import codec.TypeCodecBase;
import app.keys.KeyResult;

/**
 * 认证结果解码器
 */
public class AuthResultCodec extends TypeCodecBase {
    public AuthResultCodec() {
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
