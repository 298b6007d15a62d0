/*
 * Response to ScreenSpecCommand, giving the pixel width and height as two-byte values and a
 * one-byte screen type decoded to ScreenColorMode by ScreenTypeCodec. toScreenInfo combines them
 * into an LcdSpec.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import display.LcdSpec;
import display.ScreenColorMode;
import serializer.ShortSerializer;

/**
 * 屏幕尺寸信息
 */
@InstructionResponse
public class ScreenSpec extends AbstractResponse {
	/**
	 * Builds a new LcdSpec on each call from width, height and screen type, in that order.
	 */
	public LcdSpec toScreenInfo() {
		return new LcdSpec(width, height, screenType);
	}

	@InstructionField(name="像素宽度", index=0, maxLength=2, minLength=2, serializer=ShortSerializer.class)
    private int width;
    @InstructionField(name="像素高度", index=1, maxLength=2, minLength=2, serializer=ShortSerializer.class)
    private int height;
    /**
     * Decoded from a single byte through the two-entry ScreenTypeCodec table.
     */
    @InstructionField(name="液晶屏类型", index=2, maxLength=1, minLength=1, serializer=ScreenTypeCodec.class)
    private ScreenColorMode screenType;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ScreenColorMode getScreenType() {
		return screenType;
	}
}
