package com.newland.me.update;

import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;

/**
 * 参数包数据请求接口
 */
@Message
public class ParameterDataResponse extends MessageBase {

}
