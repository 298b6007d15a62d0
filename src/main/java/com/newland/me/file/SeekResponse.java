package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 偏移操作响应。
 *
 */
@InstructionResponse
public class SeekResponse extends AbstractResponse {

}
