package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 文件重命名响应。
 *
 */
@InstructionResponse
public class RenameResponse extends AbstractResponse {

}
