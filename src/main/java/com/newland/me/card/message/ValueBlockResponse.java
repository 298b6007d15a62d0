package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：置数据块响应
 */
@InstructionResponse
public class ValueBlockResponse extends AbstractResponse {

}
