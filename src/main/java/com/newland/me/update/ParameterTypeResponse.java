/*
 * Reply carrying up to 1024 bytes of parameter data; toPacket wraps them in a TLV container built
 * by EmvUtils.
 */
package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import serializer.ByteArraySerializer;
import tlv.TlvContainer;
import app.util.EmvUtils;

/**
 * 参数类型响应
 */
@InstructionResponse
public class ParameterTypeResponse extends AbstractResponse {

    @InstructionField(index = 0, maxLength = 1024, name = "参数数据内容", serializer = ByteArraySerializer.class)
    private byte[] parameterData;

    /**
     * to tlv
     *
     * @return tlv
     */
    public TlvContainer toPacket() {
        TlvContainer tlvContainer = EmvUtils.createContainer();
        // When no data was decoded, the container is returned as createContainer made it, without
        // setData.
        if (null != parameterData) {
            tlvContainer.setData(parameterData);
        }
        return tlvContainer;
    }
}
