package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：write block响应
 */
@ResponseInfo
public class BlockWriteResponse extends ResponseBase {

}
