/*
 * Reply to MagCardRequest. It holds a status decoded through KeyLoadInfoAdapter, a card number
 * decoded from ten BCD bytes by BcdTrackCodec, a 20-byte account hash, a track indicator, three
 * track buffers, an expiry, a service code, a ten-byte KSN and extra data. toCardInfo pairs the
 * card number with the hex form of the hash. getTrackReadModes parses the indicator and accepts
 * both the request's default 0x12 and bit sets 1 to 7.
 */
package com.newland.me.magcard;

import cardreader.CardInfo;
import magcard.SwipStatus;
import cardreader.TrackReadMode;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.StringSerializer;
import app.util.EmvUtils;
import app.util.HexUtil;

import java.util.HashSet;
import java.util.Set;

@InstructionResponse
public class MagCardResponse extends AbstractResponse {
    @InstructionField(name = "",serializer = KeyLoadInfoAdapter.class, maxLength = 1, index = 0, minLength = 1)
    private SwipStatus swipStatus;
    /**
     * Example of the decode: the 20 digits 6222EEEE1234FFFFFFFF give 6222****1234.
     */
    @InstructionField(name = "",serializer = BcdTrackCodec.class, maxLength = 10, index = 1, minLength = 10)
    private String cardNo;
    @InstructionField(name = "主账号哈希值",serializer = ByteArraySerializer.class, maxLength = 20, index = 2, minLength = 20)
    private byte[] masterAccountHash;
    @InstructionField(name = "磁道信息指示位",serializer = ByteSerializer.class, maxLength = 1, index = 3, minLength = 1)
    private byte trackIndicator;
    @InstructionField(name = "",serializer = ByteArraySerializer.class, maxLength = 256, index = 4)
    private byte[] track1;
    @InstructionField(name = "",serializer = ByteArraySerializer.class, maxLength = 256, index = 5)
    private byte[] track2;
    @InstructionField(name = "",serializer = ByteArraySerializer.class, maxLength = 256, index = 6)
    private byte[] track3;
    @InstructionField(name = "二磁的有效期",serializer = StringSerializer.class, maxLength = 4, index = 7, minLength = 4)
    private String track2Expiry;
    @InstructionField(name = "",serializer = StringSerializer.class, maxLength = 3, index = 8, minLength = 3)
    private String serviceCode;
    @InstructionField(name = "ksn",serializer = ByteArraySerializer.class, maxLength = 10, index = 9, minLength = 10)
    private byte[] ksn;

    @InstructionField(name = "",serializer = ByteArraySerializer.class, maxLength = 256, index = 10)
    private byte[] extraData;

    /**
     * 解析磁道标志：0x12只对应二磁，其余按位解析。
     */
    public static final TrackReadMode[] parseTrackFlags(byte trackFlags) {
        Set<TrackReadMode> trackModes = new HashSet<>();
        // Tested first because 0x12 is above 7 and would otherwise be rejected; the value matches
        // MagCardRequest's default track mode.
        if (trackFlags == 0x12) {
            trackModes.add(TrackReadMode.READ_SECOND_TRACK);
        } else {
            // The byte is signed, so 0x80 to 0xFF are negative and only 1 to 7 pass. For example,
            // 0x06 gives second and third track.
            if (trackFlags <= 0 || trackFlags > 7) {
                throw new IllegalArgumentException("illegal input!" + HexUtil.toHex(new byte[]{trackFlags}));
            }
            if ((trackFlags & 0x01) != 0) {
                trackModes.add(TrackReadMode.READ_FIRST_TRACK);
            }
            if ((trackFlags & 0x02) != 0) {
                trackModes.add(TrackReadMode.READ_SECOND_TRACK);
            }
            if ((trackFlags & 0x04) != 0) {
                trackModes.add(TrackReadMode.READ_THIRD_TRACK);
            }
            if ((trackFlags & 0x04) != 0) {
                trackModes.add(TrackReadMode.READ_THIRD_TRACK);
            }
        }
        // The set keeps each mode at most once, and its order is unspecified.
        return trackModes.toArray(new TrackReadMode[trackModes.size()]);
    }

    public SwipStatus getSwipStatus() {
        return swipStatus;
    }

    /**
     * Builds CardInfo from the decoded card number and the account hash rendered by
     * EmvUtils.toHexString.
     */
    public CardInfo toCardInfo() {
        return new CardInfo(cardNo, EmvUtils.toHexString(masterAccountHash));
    }

    /**
     * Parses on each call; throws IllegalArgumentException for any indicator other than 0x12 or 1
     * to 7.
     */
    public TrackReadMode[] getTrackReadModes() {
        return parseTrackFlags(trackIndicator);
    }

    /**
     * The array getters return the stored arrays themselves, not copies.
     */
    public byte[] getTrack1() {
        return track1;
    }

    public byte[] getTrack2() {
        return track2;
    }

    public byte[] getTrack3() {
        return track3;
    }

    public String getTrack2Expiry() {
        return track2Expiry;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public byte[] getKsn() {
        return ksn;
    }

    public byte[] getExtraData() {
        return extraData;
    }
}
