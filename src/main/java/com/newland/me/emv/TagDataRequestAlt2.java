/*
 * Builds the command with code 0x1C 0x03: an EmvTransactionRecord is encoded into at most 1024 tag
 * bytes and sent with the one-byte kernel vendor identifier, and the reply class
 * EmptyTransactionDataResponse declares no fields of its own.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTransactionRecord;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

/**
 * 发送标签数据，应答无数据信息
 */
@InstructionCommand(
        code = {0x1C, 0x03},
        response = EmptyTransactionDataResponse.class
)
public class TagDataRequestAlt2 extends BaseListener {

    private static final EmvCodec codec = EmvUtils.tagCodec();
    /**
     * 标签数据
     */
    @InstructionField(serializer = ByteArraySerializer.class, maxLength = 1024, index = 0, name = "标签数据")
    private byte[] tagData;
    /**
     * 标识
     */
    @InstructionField(serializer = IdentifierTypeCodec.class, maxLength = 1, minLength = 1, index = 1, name = "标识")
    private KernelVendor identifier;

    /**
     * @param identifier 标识
     * @param postProcessResult 编码为标签数据的记录
     */
    public TagDataRequestAlt2(KernelVendor identifier, EmvTransactionRecord postProcessResult) {
        // Encoding runs in the constructor with the class's private codec, so an encode failure
        // surfaces here, before any command is sent.
        this.tagData = codec.encode(postProcessResult);
        this.identifier = identifier;
    }
}
