package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.Field;
import serializer.ByteArraySerializer;

/**
 * 参数包数据请求接口
 */
@Command(code = {0x1d, 0x06}, response = ParameterDataResponse.class)
public class ParameterDataRequest extends BaseListener {

    @Field(order = 0, length = 1024, description = "参数数据", serializer = ByteArraySerializer.class)
    private byte[] parameterData;

    // The bytes are sent as given, without copying or validation.
    public ParameterDataRequest(byte[] parameterData) {
        this.parameterData = parameterData;
    }
}
