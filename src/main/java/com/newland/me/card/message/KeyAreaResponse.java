package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件：密钥存储区写入响应
 */
@ResponseInfo
public class KeyAreaResponse extends ResponseBase {

}
