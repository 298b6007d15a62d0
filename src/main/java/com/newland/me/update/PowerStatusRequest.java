/*
 * Asks for power status under command 0x1d 0x0c with no fields; the reply decodes into
 * PowerStatus.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {0x1d, 0x0c}, response = PowerStatus.class)
public class PowerStatusRequest extends BaseListener {
}
