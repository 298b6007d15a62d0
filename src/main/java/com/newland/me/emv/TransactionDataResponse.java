/*
 * Holds the transaction data bytes from the reply to the 0x1C 0x06 command and turns them back
 * into an EmvTransactionData on request.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 交易相关数据的响应
 */
@InstructionResponse
public final class TransactionDataResponse extends AbstractResponse {
    @InstructionField(serializer = ByteArraySerializer.class, maxLength = 1024, index = 0, name = "交易相关数据")
    private byte[] transactionData;

    /**
     * 解析交易相关数据
     *
     * @param transactionData 交易相关数据
     * @return 解析后的交易相关数据
     */
    public EmvTransactionData decodeResponse(EmvTransactionData transactionData) {
        // Decodes with the codec owned by TagDataRequestAlt, passing the caller's object as the
        // third argument and casting the result to EmvTransactionData.
        return (EmvTransactionData) TagDataRequestAlt.codec.decode(this.transactionData, EmvTransactionData.class, transactionData);
    }
}
