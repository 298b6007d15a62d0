package com.newland.me.menu;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * 查询屏幕尺寸信息
 */
@InstructionCommand(code={(byte) 0xA1, (byte) 0x06}, response=ScreenSpec.class)
public class ScreenSpecCommand extends BaseListener {
}
