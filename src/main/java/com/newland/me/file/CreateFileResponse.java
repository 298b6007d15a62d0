package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 新建文件响应。
 *
 */
@InstructionResponse
public class CreateFileResponse extends AbstractResponse {

}
