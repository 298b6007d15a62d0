/*
 * Builds the command with code 0x1C 0x06, which carries EmvTrackData encoded into tag bytes plus
 * the one-byte kernel vendor identifier, and expects a TransactionDataResponse.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

/**
 * 发送交易相关数据
 */
@InstructionCommand(
        code = {0x1C, 0x06},
        response = TransactionDataResponse.class
)
public class TagDataRequestAlt extends BaseListener {

    // TransactionDataResponse.decodeResponse reaches this package-visible, non-final field to
    // decode replies, so assigning a new codec here changes that decoding as well.
    static EmvCodec codec = EmvUtils.tagCodec();
    /**
     * 编码后的交易相关数据
     */
    @InstructionField(serializer = ByteArraySerializer.class, maxLength = 1024, index = 0, name = "交易相关数据")
    private byte[] tagData;
    /**
     * 标识
     */
    @InstructionField(serializer = IdentifierTypeCodec.class, maxLength = 1, minLength = 1, index = 1, name = "标识")
    private KernelVendor identifier;

    /**
     * 構造函数
     *
     * @param kernelVendor  标识
     * @param trackDataResp 交易相关数据
     */
    public TagDataRequestAlt(KernelVendor kernelVendor, EmvTrackData trackDataResp) {
        // Encoding happens once, here, so a later change to trackDataResp is not reflected in
        // tagData.
        tagData = codec.encode(trackDataResp);
        identifier = kernelVendor;
    }
}
