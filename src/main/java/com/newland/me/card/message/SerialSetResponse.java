package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：设置卡片序列号响应
 */
@ResponseInfo
public class SerialSetResponse extends ResponseBase {

}
