package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：密钥写入响应
 */
@ResponseInfo
public class KeyLoadResponse extends ResponseBase {

}
