package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 关闭文件响应。
 *
 */
@InstructionResponse
public class CloseFileResponse extends AbstractResponse {

}
