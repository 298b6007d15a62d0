package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：数据块操作响应
 */
@InstructionResponse
public class ValueRestoreResponse extends AbstractResponse {

}
