package com.newland.me.crypto;

import com.newland.mtypex.core.AbstractProcessingResponse;
import com.newland.mtypex.core.InstructionField;
import com.newland.mtypex.core.InstructionResponse;
import serializer.FixedLengthIntegerSerializer;

/**
 * 按键返回的功能键返回结果
 */
@InstructionResponse
public class FunctionKeyResult extends AbstractProcessingResponse {
	/**
	 * Intermediate response of PinEntryCommand. It reports the function key as one byte before the
	 * final PinBlockResult.
	 */
	@InstructionField(name="返回的功能键", index=0, maxLength=1, fixedLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int functionKey;

	public int getFunctionKey() {
		return functionKey;
	}
}
