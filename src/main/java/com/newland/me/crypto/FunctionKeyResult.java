/*
 * Intermediate response that carries one function key value, read through getFunctionKey.
 * PinEntryCommand declares it as its intermediate response.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.IntermediateResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.FixedLengthIntegerSerializer;

/**
 * 按键返回的功能键返回结果
 */
@InstructionResponse
public class FunctionKeyResult extends IntermediateResponse {
	@InstructionField(name="返回的功能键", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int functionKey;

	public int getFunctionKey() {
		return functionKey;
	}
}
