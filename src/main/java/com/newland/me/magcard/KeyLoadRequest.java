package com.newland.me.magcard;

import cardreader.AlgorithmParams;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.FieldDefinition;
import com.newland.mtypex.protocol.PadAlign;
import crypto2.KeyIndexData;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

@CommandDefinition(code = {(byte) 0xD1, 7},response = MagCardData.class)
public class KeyLoadRequest extends BaseListener {
    private static final int DEFAULT_TRACK_MODE = 0x12;

    @FieldDefinition(name = "",codec = ByteSerializer.class,maxLength = 1,index = 1,fixedLength = 1)
    private byte trackMode = DEFAULT_TRACK_MODE;
    @FieldDefinition(name = "",codec = FixedLengthIntegerSerializer.class,maxLength = 1,index =5,fixedLength = 1)
    private int keyIndex;
    @FieldDefinition(name = "",codec = ByteArraySerializer.class,maxLength = 24,index = 6)
    private byte[] keyData;
    
    @FieldDefinition(name = "",codec = FixedLengthIntegerSerializer.class,maxLength = 1,index = 0,fixedLength = 1)
    private int keyType;
    @FieldDefinition(name = "",codec = StringSerializer.class,maxLength = 256,index = 2)
    private String keyId;
    @FieldDefinition(name = "",codec = StringSerializer.class,maxLength = 256,index = 3)
    private String keyName;
    @FieldDefinition(name = "",codec = FixedLengthIntegerSerializer.class,maxLength = 1,index = 4,fixedLength = 1)
    private int keyVersion;
    @FieldDefinition(name = "",codec = ByteArraySerializer.class,maxLength = 8,index = 7,fixedLength = 8,padding = (byte) 0,align = PadAlign.RIGHT)
    private byte[] keyPayload;
    @FieldDefinition(name = "",codec = ByteArraySerializer.class,maxLength = 12,index = 8,fixedLength = 12,padding = (byte) 0,align = PadAlign.RIGHT)
    private byte[] keyChecksum;
    @FieldDefinition(name = "",codec = ByteArraySerializer.class,maxLength = 256,index = 9)
    private byte[] keyExtra;

    public KeyLoadRequest(String keyId, String keyName,KeyIndexData keyInfo,AlgorithmParams algorithm) {
        if(keyInfo.isPayloadPresent()){
            this.keyIndex = keyInfo.getIndex();
            this.keyData = keyInfo.getPayload();
        }else{
            this.keyIndex = keyInfo.getIndex();
            this.keyData = new byte[0];
        }
        if(algorithm==null){
            throw new IllegalArgumentException("ALGORITHM IS NULL!");
        }
        switch (algorithm.getKeyManageType()){
            case MKSK:
                this.keyType = KeyTypeConstants.KEY_TYPE_MKSK;
                break;
            case DUKPT:
                this.keyType = KeyTypeConstants.KEY_TYPE_DUKPT;
                break;
            case FIXED:
                this.keyType = KeyTypeConstants.KEY_TYPE_FIXED;
                break;
            default: throw new IllegalArgumentException("KEYMANAGETYPE IS UNSUPPORT!");
        }
        this.keyId = keyId;
        this.keyName = keyName;
        this.keyVersion = algorithm.getKeyVersion();
        this.keyPayload = algorithm.getKeyPayload();
        this.keyChecksum = algorithm.getKeyChecksum();
        this.keyExtra = algorithm.getKeyExtra();
    }
}
