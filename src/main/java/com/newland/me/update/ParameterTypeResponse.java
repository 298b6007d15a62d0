package com.newland.me.update;

import com.newland.mtypex.message.Field;
import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;
import serializer.ByteArraySerializer;
import tlv.TlvContainer;
import app.util.EmvUtils;

/**
 * 参数类型响应
 */
@Message
public class ParameterTypeResponse extends MessageBase {

    /**
     * Raw TLV bytes, parsed only when toPacket is called.
     */
    @Field(order = 0, length = 1024, description = "参数数据内容", serializer = ByteArraySerializer.class)
    private byte[] parameterData;

    /**
     * to tlv
     *
     * @return tlv
     */
    public TlvContainer toPacket() {
        // Always returns a container, which is left empty when no parameter data arrived.
        TlvContainer tlvContainer = EmvUtils.createContainer();
        if (null != parameterData) {
            tlvContainer.setData(parameterData);
        }
        return tlvContainer;
    }
}
