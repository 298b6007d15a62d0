package com.newland.me.menu;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * 查询字体信息
 */
@InstructionCommand(code={(byte) 0xA1, (byte) 0x0C}, response=FontInfo.class)
public class FontInfoCommand extends BaseListener {
}
