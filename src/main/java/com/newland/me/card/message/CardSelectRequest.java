package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

/**
 * 文件概述：选择卡片
 */
@InstructionCommand(code = {(byte) 0xE2,19}, response = CardSelectResponse.class)
public class CardSelectRequest extends BaseListener {
}
