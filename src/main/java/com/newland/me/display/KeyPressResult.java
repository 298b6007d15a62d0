/*
 * Holds the intermediate reply sent while DisplayConfig input is still in progress, with the same
 * three fields as KeyPressByteResult. Here getText decodes only the single keyValue byte as GBK,
 * so getAmount and getDecimalValue work on that one character rather than on the content bytes.
 */
package com.newland.me.display;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.IntermediateResponse;
import com.newland.mtypex.protocol.InstructionResponse;

import device2.DeviceRuntimeException;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

@InstructionResponse
public class KeyPressResult extends IntermediateResponse {
    @InstructionField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte functionKey;
    @InstructionField(name = "字符内容", index = 1, maxLength = 512, serializer = ByteArraySerializer.class)
    private byte[] content;
    @InstructionField(name = "返回当前实际按键值", index = 2, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private Byte keyValue;

    public byte getFunctionKey() {
        return this.functionKey;
    }

    public BigDecimal getAmount() {
        if (getText() == null) {
            return null;
        }
        // A key byte that decodes to "5" gives the text "5", which becomes 0.05; a non-digit
        // character makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(getText()).divide(new BigDecimal("100")).setScale(2);
    }

    public BigDecimal getDecimalValue() {
        String text = getText();
        if (text == null) {
            return null;
        }
        return new BigDecimal(text);
    }

    public String getText() {
        if (this.keyValue == null) {
            return null;
        }
        try {
            return new String(new byte[]{this.keyValue.byteValue()}, "gbk");
        } catch (UnsupportedEncodingException e) {
            throw new DeviceRuntimeException(-100, "encoding failed!", e);
        }
    }
}
