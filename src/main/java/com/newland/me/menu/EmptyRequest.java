/*
 * Command 0xA1/10 with no payload fields; its reply type is EmptyTagDef.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {(byte) 0xA1, (byte)10}, response = EmptyTagDef.class)
public class EmptyRequest extends BaseListener {

}
