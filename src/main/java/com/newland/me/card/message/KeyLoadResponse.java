package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：密钥写入响应
 */
@InstructionResponse
public class KeyLoadResponse extends AbstractResponse {

}
