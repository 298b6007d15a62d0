/*
 * Builds the request for command 0x1d 0x0b. It carries a single one-byte behaviour value and
 * expects BehaviorResponse2 in reply. The constructor is protected, so callers get instances
 * through the two factories.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;

/**
 * 行为指示请求
 */
@InstructionCommand(code = {0x1d, 0x0b}, response = BehaviorResponse2.class)
public class BehaviorRequest extends BaseListener {

    // Encoded as exactly one byte, so the factory values 1 and 2 both fit.
    @InstructionField(index = 0, maxLength = 1, minLength = 1, name = "行为指示", serializer =
            FixedLengthIntegerSerializer.class)
    private int instruction;

    protected BehaviorRequest(int instruction) {
        this.instruction = instruction;
    }

    /**
     * 行为指示 1
     *
     * @return BehaviorRequest
     */
    public static BehaviorRequest ofPrimary() {
        return new BehaviorRequest(1);
    }

    /**
     * 行为指示 2
     *
     * @return BehaviorRequest
     */
    public static BehaviorRequest ofSecondary() {
        return new BehaviorRequest(2);
    }
}
