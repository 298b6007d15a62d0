package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

/**
 * 文件概述：获取卡片内部序列号
 */
@InstructionCommand(code = {(byte) 0xE2, 0x11}, response = CardSerialResponse.class)
public class CardSerialRequest extends BaseListener {
}
