package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：M1卡块认证响应
 */
@InstructionResponse
public class MifareReadResponse extends AbstractResponse {

}
