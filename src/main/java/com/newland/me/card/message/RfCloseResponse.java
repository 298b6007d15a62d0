package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：关闭非接天线响应
 */
@InstructionResponse
public class RfCloseResponse extends AbstractResponse {

}
