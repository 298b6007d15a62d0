/*
 * Command with code 0x1D 0x0D that sends no fields and expects an EmptyRecord reply.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(
        code = {0x1D, 0x0D},
        response = EmptyRecord.class
)
public class EmptyRecordEntry extends BaseListener {
}
