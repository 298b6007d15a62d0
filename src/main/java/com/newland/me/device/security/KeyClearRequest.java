package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

/**
 * Tells the terminal that the downloaded keys were cleared.
 */
@InstructionCommand(code = {(byte) 0xf1, (byte) 0x06}, response = PayloadSpec.class)
public class KeyClearRequest extends BaseListener {
}
