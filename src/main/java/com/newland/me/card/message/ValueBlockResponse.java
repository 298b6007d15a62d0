package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：置数据块响应
 */
@ResponseInfo
public class ValueBlockResponse extends ResponseBase {

}
