package com.newland.me.card.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件概述：设置卡片序列号响应
 */
@InstructionResponse
public class SerialSetResponse extends AbstractResponse {

}
