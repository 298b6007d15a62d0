package com.newland.me.card.message;

import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;

/**
 * 文件概述：数据块操作响应
 */
@ResponseInfo
public class ValueRestoreResponse extends ResponseBase {

}
