/*
 * Request for command code 0x1a 0x18 that loads an RSA public key, answered by ResponseStatusData.
 * Its seven fields, in index order, are the key mode encoded by KeyUsageCodec, a one-byte key
 * index, and a key length passed as a string and written by BcdSerializer into 2 bytes. They
 * continue with a modulus and an exponent of up to 1024 bytes each, a master key index of at most
 * one byte held as a byte array, and a MAC of up to 8 bytes.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.KeyLoadType;
import serializer.BcdSerializer;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 *
 * RSA公钥数据
 *
 */
@InstructionCommand(code = {0x1a, 0x18}, response = ResponseStatusData.class)
public class RsaPublicKeyData extends BaseListener {

    /**
     * Key模式
     */
    @InstructionField(name = "Key模式",
            index = 0,
            maxLength = 1,
            minLength = 1,
            serializer = KeyUsageCodec.class)
    private KeyLoadType keyMode;

    /**
     * 公钥索引
     */
    @InstructionField(name = "公钥索引",
            index = 1,
            maxLength = 1,
            minLength = 1,
            serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    /**
     * 公钥长度
     */
    @InstructionField(name = "公钥长度",
            index = 2,
            maxLength = 2,
            minLength = 2,
            serializer = BcdSerializer.class)
    private String keyLength;

    /**
     * 公钥的Module
     */
    @InstructionField(name = "公钥的Module",
            index = 3,
            maxLength = 1024,
            serializer = ByteArraySerializer.class)
    private byte[] modulus;

    /**
     * 公钥的Exponent
     */
    @InstructionField(name = "公钥的Exponent",
            index = 4,
            maxLength = 1024,
            serializer = ByteArraySerializer.class)
    private byte[] exponent;

    /**
     * 主密钥索引
     */
    @InstructionField(name = "主密钥索引",
            index = 5,
            maxLength = 1,
            serializer = ByteArraySerializer.class)
    private byte[] masterKeyIndex;

    /**
     * MAC(预留)
     */
    @InstructionField(name = "MAC(预留)",
            index = 6,
            maxLength = 8,
            serializer = ByteArraySerializer.class)
    private byte[] mac;

    // Stores each argument as given, with no length checks or copies. A modulus over 1024 bytes,
    // or a key length string that does not fit two bytes, is left for the serializers to meet.
    public RsaPublicKeyData(KeyLoadType keyMode, int keyIndex, String keyLength, byte[] modulus, byte[] exponent, byte[] masterKeyIndex, byte[] mac) {
        this.keyMode = keyMode;
        this.keyIndex = keyIndex;
        this.keyLength = keyLength;
        this.modulus = modulus;
        this.exponent = exponent;
        this.masterKeyIndex = masterKeyIndex;
        this.mac = mac;
    }
}
