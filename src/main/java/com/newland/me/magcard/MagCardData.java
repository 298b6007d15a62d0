/*
 * Reply to KeyLoadRequest. It holds a status decoded through CardKeyInfoAdapter, a track indicator
 * byte, encrypted track data of up to 256 bytes, a ten-byte KSN and up to 256 extra bytes. The
 * indicator is returned raw; this class does not parse it into track modes.
 */
package com.newland.me.magcard;

import magcard.SwipStatus;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

@InstructionResponse
public class MagCardData extends AbstractResponse {
    @InstructionField(name = "",serializer = CardKeyInfoAdapter.class,maxLength = 1,index = 0,minLength = 1)
    private SwipStatus swipStatus;
    @InstructionField(name = "磁道信息指示位",serializer = ByteSerializer.class,maxLength = 1,index = 1,minLength = 1)
    private byte trackIndicator;
    @InstructionField(name = "加密的磁道数据",serializer = ByteArraySerializer.class,maxLength = 256,index = 2)
    private byte[] encryptedTrack;
    @InstructionField(name = "ksn",serializer = ByteArraySerializer.class,maxLength = 10,index = 3,minLength = 10)
    private byte[] ksn;
    @InstructionField(name = "",serializer = ByteArraySerializer.class,maxLength = 256,index = 4)
    private byte[] extra;

    /**
     * The array getters below return the stored arrays themselves, so callers share them with this
     * reply.
     */
    public SwipStatus getSwipStatus() {
        return swipStatus;
    }

    /**
     * Declared as exactly 10 bytes.
     */
    public byte[] getKsn() {
        return ksn;
    }

    public byte[] getExtra() {
        return extra;
    }

    public byte[] getEncryptedTrack() {
        return encryptedTrack;
    }

    public byte getTrackIndicator() {
        return trackIndicator;
    }

}
