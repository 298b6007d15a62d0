/*
 * Command 0xA1/1, sent with no payload fields and answered by MenuListTagDef.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {(byte) 0xA1, (byte) 0x01}, response = MenuListTagDef.class)
public class MenuListRequest extends BaseListener {
}
