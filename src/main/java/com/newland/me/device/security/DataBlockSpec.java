/*
 * Command with code 0xF1 0x02 and no fields; its reply is parsed into DataBlock, which carries
 * eight bytes.
 */
package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {(byte) 0xF1, 0x2}, response = DataBlock.class)
public class DataBlockSpec extends BaseListener {
}
