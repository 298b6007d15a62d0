package com.newland.me.emv;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 无数据信息的响应
 */
@InstructionResponse
public final class EmptyTransactionDataResponse extends AbstractResponse {

}
