/*
 * Response to FontInfoCommand with four one-byte values: the width and height of a Chinese
 * character and of an ordinary character. toFontSpec passes them to a new FontSpec in that order.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import display.FontSpec;
import serializer.FixedLengthIntegerSerializer;

/**
 * 字体信息
 */
@InstructionResponse
public class FontInfo extends AbstractResponse {
	/**
	 * Builds a new FontSpec on each call, passing the Chinese width and height before the
	 * character width and height.
	 */
	public FontSpec toFontSpec() {
		return new FontSpec(chineseWidth, chineseHeight, charWidth, charHeight);
	}

    /**
     * All four dimensions are decoded from one byte each.
     */
    @InstructionField(name="汉字宽度", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int chineseWidth;
    @InstructionField(name="汉字高度", index=1, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int chineseHeight;
    @InstructionField(name="字符宽度", index=2, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int charWidth;
    @InstructionField(name="字符高度", index=3, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int charHeight;

	public int getChineseWidth() {
		return chineseWidth;
	}

	public int getChineseHeight() {
		return chineseHeight;
	}

	public int getCharWidth() {
		return charWidth;
	}

	public int getCharHeight() {
		return charHeight;
	}
}
