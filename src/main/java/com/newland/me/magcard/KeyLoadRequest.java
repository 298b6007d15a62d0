/*
 * Builds the command with code 0xD1 0x07, whose reply is parsed as MagCardData. The constructor
 * copies the key index and the optional key bytes from KeyIndexData, maps the key management type
 * to a KeyTypeConstants code, and copies the other algorithm values. The track mode keeps its
 * default, because nothing assigns it. The index values put the fields in this order: type, track
 * mode, id, name, version, key index, key bytes, payload, checksum, extra.
 */
package com.newland.me.magcard;

import cardreader.AlgorithmParams;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.Alignment;
import crypto2.KeyIndexData;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

@InstructionCommand(code = {(byte) 0xD1, 7},response = MagCardData.class)
public class KeyLoadRequest extends BaseListener {
    // 0x12 is not a combination of the 0x01, 0x02 and 0x04 track bits;
    // MagCardResponse.parseTrackFlags reads this value as second track only.
    private static final int DEFAULT_TRACK_MODE = 0x12;

    @InstructionField(name = "",serializer = ByteSerializer.class,maxLength = 1,index = 1,minLength = 1)
    private byte trackMode = DEFAULT_TRACK_MODE;
    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index =5,minLength = 1)
    private int keyIndex;
    // Up to 24 bytes with no declared minimum; the constructor stores an empty array here when the
    // key has no payload.
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 24,index = 6)
    private byte[] keyData;
    
    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index = 0,minLength = 1)
    private int keyType;
    @InstructionField(name = "",serializer = StringSerializer.class,maxLength = 256,index = 2)
    private String keyId;
    @InstructionField(name = "",serializer = StringSerializer.class,maxLength = 256,index = 3)
    private String keyName;
    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index = 4,minLength = 1)
    private int keyVersion;
    // Declared as exactly 8 bytes with zero padding and right alignment; the value comes straight
    // from AlgorithmParams.getKeyPayload().
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 8,index = 7,minLength = 8,padding = (byte) 0,align = Alignment.RIGHT)
    private byte[] keyPayload;
    // Declared as exactly 12 bytes with zero padding and right alignment, filled from
    // AlgorithmParams.getKeyChecksum().
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 12,index = 8,minLength = 12,padding = (byte) 0,align = Alignment.RIGHT)
    private byte[] keyChecksum;
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 256,index = 9)
    private byte[] keyExtra;

    public KeyLoadRequest(String keyId, String keyName,KeyIndexData keyInfo,AlgorithmParams algorithm) {
        // keyInfo is read before anything else, so a null keyInfo fails with NullPointerException
        // ahead of the algorithm check. Both branches set the same index and differ only in the
        // key bytes.
        if(keyInfo.isPayloadPresent()){
            this.keyIndex = keyInfo.getIndex();
            this.keyData = keyInfo.getPayload();
        }else{
            this.keyIndex = keyInfo.getIndex();
            this.keyData = new byte[0];
        }
        // Turns a null algorithm into an IllegalArgumentException with a message, rather than
        // failing on the getKeyManageType call below.
        if(algorithm==null){
            throw new IllegalArgumentException("ALGORITHM IS NULL!");
        }
        // Maps MKSK to 0xFF, DUKPT to 1 and FIXED to 2. Any other constant throws
        // IllegalArgumentException, and a null type makes the enum switch throw
        // NullPointerException.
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
        // The remaining values are taken from AlgorithmParams as returned; arrays are stored by
        // reference.
        this.keyVersion = algorithm.getKeyVersion();
        this.keyPayload = algorithm.getKeyPayload();
        this.keyChecksum = algorithm.getKeyChecksum();
        this.keyExtra = algorithm.getKeyExtra();
    }
}
