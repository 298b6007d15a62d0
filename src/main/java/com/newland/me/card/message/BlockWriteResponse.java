package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：write block响应
 */
@InstructionResponse
public class BlockWriteResponse extends AbstractResponse {

}
