package com.newland.me.emv;

import com.newland.mtypex.protocol.RecordBase;
import com.newland.mtypex.protocol.RecordType;

/**
 * 无数据信息的响应
 */
@RecordType
public final class EmptyTransactionDataResponse extends RecordBase {

}
