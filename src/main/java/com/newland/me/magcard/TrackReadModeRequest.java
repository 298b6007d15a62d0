/*
 * Builds the command with code 0xD1 0x04, which carries one track bit set and whose reply is
 * parsed as KeyLoadResponse. The constructor encodes the requested tracks as bits 0x01, 0x02 and
 * 0x04, the same bits that KeyLoadResponse.parseTrackFlags reads back.
 */
package com.newland.me.magcard;

import cardreader.TrackReadMode;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteSerializer;

@InstructionCommand(code = {(byte) 0xD1, 0x4},response = KeyLoadResponse.class)
public class TrackReadModeRequest extends BaseListener {
    private static final int TRACK1_FLAG = 0x01;
    private static final int TRACK2_FLAG = 0x02;
    private static final int TRACK3_FLAG = 0x04;

    // Declared at index 1 as exactly one byte; it is the only field this command sends.
    @InstructionField(name = "",serializer = ByteSerializer.class,maxLength = 1,index = 1,minLength = 1)
    private byte trackFlags;

    public TrackReadModeRequest(TrackReadMode[] trackReadModes) {
        this.trackFlags = encodeTrackFlags(trackReadModes);
    }

    // ORs one bit per mode. For example, second and third track give 0x02 | 0x04 = 0x06. A null
    // array or element raises NullPointerException, and an unknown constant raises
    // IllegalArgumentException.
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
                default:
                    throw new IllegalArgumentException("not support read model!");
            }
        }
        // The value never exceeds 0x07, so the cast keeps every bit.
        return (byte) (trackFlag & 0xFF);

    }

}
