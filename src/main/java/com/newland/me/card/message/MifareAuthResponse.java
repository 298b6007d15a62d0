package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：MIFARE密钥认证响应
 */
@InstructionResponse
public class MifareAuthResponse extends AbstractResponse {

}
