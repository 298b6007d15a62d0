/*
 * Builds the command with code 0xD1 0x05, whose reply is parsed as MagCardResponse. Both
 * constructors go through initialize. The three-argument one sends the fixed track mode 0x12 and
 * the default ten-byte mask; the four-argument one encodes the requested tracks as bits and may
 * replace the mask. initialize then maps the key management type to a KeyTypeCodes value and
 * copies the other key settings from AlgorithmParams. The indexes order the fields as type, track
 * mode, mask, version, key index, key bytes, payload, checksum, flags, extra.
 */
package com.newland.me.magcard;

import cardreader.AlgorithmParams;
import cardreader.TrackReadMode;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.Alignment;
import crypto2.KeyIndexData;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

@InstructionCommand(code = {(byte) 0xD1, 5},response = MagCardResponse.class)
public class MagCardRequest extends BaseListener {
    private static final int TRACK1_FLAG = 0x01;
    private static final int TRACK2_FLAG = 0x02;
    private static final int TRACK3_FLAG = 0x04;
    // Not a bit combination; MagCardResponse.parseTrackFlags maps this same 0x12 back to second
    // track only.
    private static final int DEFAULT_TRACK_MODE = 0x12;

    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index = 0,minLength = 1)
    private int keyType;
    @InstructionField(name = "",serializer = ByteSerializer.class,maxLength = 1,index = 1,minLength = 1)
    private byte trackMode;
    @InstructionField(name = "主账号屏蔽掩码",serializer = ByteArraySerializer.class,maxLength = 10,index = 2,minLength = 10)
    private byte[] accountMask = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index = 3,minLength = 1)
    private int keyVersion;
    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index = 4,minLength = 1)
    private int keyIndex;
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 24,index = 5)
    private byte[] keyData;
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 8,index = 6,minLength = 8,padding = (byte) 0,align = Alignment.RIGHT)
    private byte[] keyPayload;
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 12,index = 7,minLength = 12,padding = (byte) 0,align = Alignment.RIGHT)
    private byte[] keyChecksum;
    @InstructionField(name = "",serializer = FixedLengthIntegerSerializer.class,maxLength = 1,index = 8,minLength = 1)
    private int keyFlags;
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 256,index = 9)
    private byte[] keyExtra;

    public MagCardRequest(TrackReadMode[] trackReadModes, KeyIndexData keyInfo,AlgorithmParams algorithmParams) {
        // Uses the default track mode, so trackReadModes is never read here and may even be null.
        initialize(true, trackReadModes, keyInfo, null, algorithmParams);
    }

    public MagCardRequest(TrackReadMode[] trackReadModes, KeyIndexData keyInfo, byte[] accountMask, AlgorithmParams algorithmParams) {
        // trackReadModes is encoded here, so it must not be null; a null accountMask keeps the
        // default mask.
        initialize(false, trackReadModes, keyInfo, accountMask, algorithmParams);
    }

    // ORs one bit per mode. For example, {READ_FIRST_TRACK, READ_THIRD_TRACK} gives 0x01 | 0x04 =
    // 0x05. Repeated modes change nothing, an empty array gives 0x00, and a null array or element
    // raises NullPointerException.
    private byte encodeTrackFlags(TrackReadMode[] trackReadModes) {

        int trackFlag = 0x00;
        for (TrackReadMode trackReadMode : trackReadModes) {
            switch (trackReadMode) {
                case READ_FIRST_TRACK:
                    trackFlag |= TRACK1_FLAG;
                    break;
                case READ_SECOND_TRACK:
                    trackFlag |= TRACK2_FLAG;
                    break;
                case READ_THIRD_TRACK:
                    trackFlag |= TRACK3_FLAG;
                    break;
                // Any enum constant beyond the three track modes is rejected.
                default:
                    throw new IllegalArgumentException("not support read model!");
            }
        }
        // The result is at most 0x07, so the mask and the cast lose no bits.
        return (byte) (trackFlag & 0xFF);

    }

    // Public, so it can also run again on an existing request. It overwrites each field it reaches
    // in turn, so a throw partway through leaves the fields set before it already changed.
    public void initialize(boolean useDefaultTrackMode, TrackReadMode[] trackReadModes, KeyIndexData keyInfo, byte[] accountMask, AlgorithmParams keyLoadAlgorithmParams) {
        // keyInfo is dereferenced first, so null fails with NullPointerException. Without a
        // payload, an empty key byte array is stored.
        if(keyInfo.isPayloadPresent()){
            this.keyIndex = keyInfo.getIndex();
            this.keyData = keyInfo.getPayload();
        }else{
            this.keyIndex = keyInfo.getIndex();
            this.keyData = new byte[0];
        }
        // The conditional calls encodeTrackFlags only when the default mode is not requested.
        this.trackMode = useDefaultTrackMode ? DEFAULT_TRACK_MODE : encodeTrackFlags(trackReadModes);
        if (accountMask != null) {
            this.accountMask = accountMask;
        }
        // This check runs only after the key, track and mask fields are already set.
        if(keyLoadAlgorithmParams==null){
            throw new IllegalArgumentException("ALGORITHM IS NULL!");
        }
        // Maps MKSK to 0xFF, DUKPT to 1 and FIXED to 2. Other constants throw
        // IllegalArgumentException, and a null type makes the enum switch throw
        // NullPointerException.
        switch (keyLoadAlgorithmParams.getKeyManageType()){
            case MKSK:
                this.keyType = KeyTypeCodes.KEY_TYPE_MKSK;
                break;
            case DUKPT:
                this.keyType = KeyTypeCodes.KEY_TYPE_DUKPT;
                break;
            case FIXED:
                this.keyType = KeyTypeCodes.KEY_TYPE_FIXED;
                break;
            default: throw new IllegalArgumentException("KEYMANAGETYPE IS NULL!");
        }
        // Copied as returned, with arrays kept by reference; keyFlags goes out as a one-byte
        // integer at index 8.
        keyVersion = keyLoadAlgorithmParams.getKeyVersion();
        keyPayload = keyLoadAlgorithmParams.getKeyPayload();
        keyChecksum = keyLoadAlgorithmParams.getKeyChecksum();
        keyFlags = keyLoadAlgorithmParams.getKeyFlags();
        keyExtra = keyLoadAlgorithmParams.getKeyExtra();
    }
}
