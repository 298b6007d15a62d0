package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.RequestInfo;

/**
 * 文件概述：选择卡片
 */
@RequestInfo(commandCode = {(byte) 0xE2,19}, responseClass = CardSelectResponse.class)
public class CardSelectRequest extends BaseListener {
}
