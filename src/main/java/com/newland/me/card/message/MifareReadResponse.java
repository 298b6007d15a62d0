package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：M1卡块认证响应
 */
@ResponseInfo
public class MifareReadResponse extends ResponseBase {

}
