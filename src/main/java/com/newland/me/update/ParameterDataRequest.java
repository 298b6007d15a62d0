/*
 * Sends one block of parameter bytes, at most 1024, under command 0x1d 0x06 and expects a
 * ParameterDataResponse, which declares no fields.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;

/**
 * 参数包数据请求接口
 */
@InstructionCommand(code = {0x1d, 0x06}, response = ParameterDataResponse.class)
public class ParameterDataRequest extends BaseListener {

    @InstructionField(index = 0, maxLength = 1024, name = "参数数据", serializer = ByteArraySerializer.class)
    private byte[] parameterData;

    // Stores the array as given; nothing here checks the 1024-byte limit.
    public ParameterDataRequest(byte[] parameterData) {
        this.parameterData = parameterData;
    }
}
