/*
 * Command 0xA1/5 with no payload fields; its reply, SizeInfo, returns two coordinates.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {(byte) 0xA1, (byte)5}, response = SizeInfo.class)
public class SizeResponse extends BaseListener {

}
