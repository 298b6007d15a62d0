/*
 * Builds the command with code 0x1A 0x22 that sends key coordinate data, a layout mode byte and a
 * key value sequence of at most 15 bytes, and expects a KeyValueRecord. When the payload has no
 * coordinate data, a built-in coordinate table is sent instead.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import crypto2.KeyPayload;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

/**
 * 设置密码键盘按键的坐标映射
 */
@InstructionCommand(
        code = {0x1A, 0x22},
        response = KeyValueRecord.class
)
public class KeyboardLayoutRequest extends BaseListener {

    /**
     * 键盘布局模式
     */
    @InstructionField(name = "键盘布局模式", serializer = ByteSerializer.class, maxLength = 1, minLength = 1, index = 1)
    private byte keyboardLayoutMode = 0x00;


    /**
     * 坐标数据
     */
    @InstructionField(name = "坐标数据", serializer = ByteArraySerializer.class, maxLength = 256, index = 0)
    private byte[] coordinateData;

    /**
     * 键值序列，最多15个字节
     */
    @InstructionField(name = "键值序列", serializer = ByteArraySerializer.class, maxLength = 15, index = 2)
    private byte[] keyValueSequence;

    // Built-in table sent as the coordinate data whenever the payload's data is null; each
    // instance creates its own array.
    private final byte[] defaultLayout = new byte[]{0x00,-120,1,-119,0,-111,1,11,1,6,1,-119,1,15,1,11,1,-124,1,-120,1,-116,1,11,2,1,1,-120,0,19,1
    ,-128,0,-120,1,-2,0,-111,1,-128,1,6,1,-2,1,15,1,-128,1,-124,1,-3,1,-116,1,-128,2,1,1,-3,0,19,1,-11,0,-120,2,120,0,-103,1,-11,1,14,2,120,1,31,1,-11,1,-108,2,120,0,25,2,106,0,-120,2,-16,0,-103,2,106,1,14,2,-16,1,31,2,106,1,-108,2,-16,1,-91,1,-11,2,-113,2,90};


    /**
     * 使用自定义的键盘布局
     *
     * @param payload 自定义的内容
     */
    public KeyboardLayoutRequest(KeyPayload payload) {
        // Only null falls back to the built-in table; an empty array is sent as it is. A null
        // payload throws NullPointerException here.
        if (payload.getData() == null) {
            coordinateData = defaultLayout;
        } else {
            coordinateData = payload.getData();
        }
        keyboardLayoutMode = payload.getMode();
        keyValueSequence = payload.getExtra();

    }
}
