package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;

/**
 * 参数包数据请求接口
 */
@InstructionResponse
public class ParameterDataResponse extends AbstractResponse {

}
