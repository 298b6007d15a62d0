package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：关闭非接天线响应
 */
@ResponseInfo
public class RfCloseResponse extends ResponseBase {

}
