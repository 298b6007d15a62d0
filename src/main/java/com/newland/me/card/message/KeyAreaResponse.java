package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件：密钥存储区写入响应
 */
@InstructionResponse
public class KeyAreaResponse extends AbstractResponse {

}
