/*
 * Holds the final reply to DisplayConfig: a function-key byte, up to 512 bytes of entered
 * characters and the last key byte. getText decodes the characters as GBK, and getAmount and
 * getDecimalValue parse that text, so all three return null when no content was received.
 */
package com.newland.me.display;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

import device2.DeviceRuntimeException;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

@InstructionResponse
public class KeyPressByteResult extends AbstractResponse {
    @InstructionField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte functionKey;
    @InstructionField(name = "字符内容", index = 1, maxLength = 512, serializer = ByteArraySerializer.class)
    private byte[] content;
    @InstructionField(name = "返回当前实际按键值", index = 2, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte keyValue;

    public byte getFunctionKey() {
        return this.functionKey;
    }

    /**
     * Treats the text as an amount in hundredths, so "1234" gives 12.34. Non-numeric text makes
     * the BigDecimal constructor throw NumberFormatException. Text such as "1.5" (0.015) makes
     * setScale(2) throw ArithmeticException because no rounding mode is given.
     */
    public BigDecimal getAmount() {
        if (getText() == null) {
            return null;
        }
        return new BigDecimal(getText()).divide(new BigDecimal("100")).setScale(2);
    }

    public BigDecimal getDecimalValue() {
        String text = getText();
        if (text == null) {
            return null;
        }
        // Parses the text as it is, with no scaling.
        return new BigDecimal(text);
    }

    public String getText() {
        if (this.content == null) {
            return null;
        }
        try {
            return new String(this.content, "gbk");
        } catch (UnsupportedEncodingException e) {
            // Wraps the checked encoding failure in DeviceRuntimeException with code -100.
            throw new DeviceRuntimeException(-100, "encoding failed!", e);
        }
    }

    public byte getKeyValue() {
        return this.keyValue;
    }
}
