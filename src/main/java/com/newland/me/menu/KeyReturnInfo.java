/*
 * Response to TimeoutCommand that reports the returned key value and a five-character processing
 * code. The is* helpers compare the key value with four fixed constants.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * 返回按键信息
 */
@InstructionResponse
public class KeyReturnInfo extends AbstractResponse {
	/**
	 * A key value outside these four makes every is* check false. getReturnKey still gives the raw
	 * value.
	 */
	private static final int KEY_ESC = 0x1B;
	private static final int KEY_ENTER = 0xFF;
	private static final int KEY_CANCEL = 0xFE;
	private static final int KEY_CLEAR = 0xFC;

	@InstructionField(name="返回按键", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int returnKey;
    /**
     * Fixed at exactly five characters.
     */
    @InstructionField(name="返回的处理码", index=1, maxLength=5, minLength=5, serializer=StringSerializer.class)
    private String returnCode;

	public boolean isEsc() {
		return returnKey == KEY_ESC;
	}

	public boolean isEnter() {
		return returnKey == KEY_ENTER;
	}

	public boolean isCancel() {
		return returnKey == KEY_CANCEL;
	}

	public boolean isClear() {
		return returnKey == KEY_CLEAR;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public int getReturnKey() {
		return returnKey;
	}
}
