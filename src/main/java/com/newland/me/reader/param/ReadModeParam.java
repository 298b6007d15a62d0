/*
 * Declares instruction d1 02 with no fields; its reply is decoded as ReaderParamBase.
 */
package com.newland.me.reader.param;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = { (byte) 0xd1, 0x02 }, response = ReaderParamBase.class)
public class ReadModeParam extends BaseListener {

}
