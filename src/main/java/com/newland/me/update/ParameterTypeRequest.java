/*
 * Packs a list of parameter type numbers into one byte field for command 0x1d 0x07. The reply
 * decodes into ParameterTypeResponse.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

/**
 * 参数类型请求
 */
@InstructionCommand(code = {0x1d, 0x07}, response = ParameterTypeResponse.class)
public class ParameterTypeRequest extends BaseListener {

    /**
     * 每个参数类型占 3 字节
     */
    @InstructionField(index = 0, maxLength = 1024, name = "参数类型", serializer = ByteArraySerializer.class)
    private byte[] parameterTypes;

    /**
     * 参数类型请求
     *
     * @param types 类型集合
     */
    public ParameterTypeRequest(int[] types) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Types are written in array order. An empty array gives an empty field, and a null array
        // throws NullPointerException.
        for (int type : types) {
            byte[] bytes = EmvUtils.intBytesPadded(type, 3, true);
            // OutputStream.write(byte[]) declares IOException, so the catch is needed to compile;
            // the in-memory stream does not throw it.
            try {
                buffer.write(bytes);
            } catch (IOException ignore) {

            }
        }
        this.parameterTypes = buffer.toByteArray();
    }
}
