package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.RecordBase;
import com.newland.mtypex.protocol.RecordType;
import serializer.ByteArraySerializer;

/**
 * 交易相关数据的响应
 */
@RecordType
public final class TransactionDataResponse extends RecordBase {
    @FieldSpec(serializer = ByteArraySerializer.class, size = 1024, index = 0, description = "交易相关数据")
    private byte[] transactionData;

    /**
     * 解析交易相关数据
     *
     * @param transactionData 交易相关数据
     * @return 解析后的交易相关数据
     */
    public EmvTransactionData decodeResponse(EmvTransactionData transactionData) {
        // Uses the codec held by TagDataRequestAlt, not a codec of its own. The caller's object is
        // passed to decode together with the target class.
        EmvTransactionData result = (EmvTransactionData) TagDataRequestAlt.codec.decode(this.transactionData, EmvTransactionData.class, transactionData);
        return result;
    }
}
