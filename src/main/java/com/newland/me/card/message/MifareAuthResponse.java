package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：MIFARE密钥认证响应
 */
@ResponseInfo
public class MifareAuthResponse extends ResponseBase {

}
