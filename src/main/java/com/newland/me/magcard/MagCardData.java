package com.newland.me.magcard;

import cardreader.SwipeResult;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldDefinition;
import com.newland.mtypex.protocol.ResponseDefinition;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

@ResponseDefinition
public class MagCardData extends AbstractResponse {
    @FieldDefinition(name = "",codec = CardKeyInfoAdapter.class,maxLength = 1,index = 0,fixedLength = 1)
    private SwipeResult header;
    @FieldDefinition(name = "磁道信息指示位",codec = ByteSerializer.class,maxLength = 1,index = 1,fixedLength = 1)
    private byte trackIndicator;
    @FieldDefinition(name = "加密的磁道数据",codec = ByteArraySerializer.class,maxLength = 256,index = 2)
    private byte[] encryptedTrack;
    @FieldDefinition(name = "ksn",codec = ByteArraySerializer.class,maxLength = 10,index = 3,fixedLength = 10)
    private byte[] ksn;
    @FieldDefinition(name = "",codec = ByteArraySerializer.class,maxLength = 256,index = 4)
    private byte[] extra;

    public SwipeResult getHeader() {
        return header;
    }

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
