/*
 * Builds the command with code 0x1C 0x08: the constructor encodes a PbocRequest into tag bytes
 * with the codec shared by the class, and sends it with a one-byte kernel vendor identifier. Field
 * index 0 carries the encoded tags, up to 1024 bytes, index 1 the identifier, and the annotation
 * names TagDataResponse as the reply.
 */
package com.newland.me.emv;

import com.newland.me.emv.core.PbocRequest;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

/**
 * 标签数据请求
 */
@InstructionCommand(
        code = {0x1C, 0x08},
        response = TagDataResponse.class
)
public class TagDataRequest extends BaseListener {

    // One codec from EmvUtils.tagCodec() is created when the class loads and is shared by every
    // instance.
    static final EmvCodec codec = EmvUtils.tagCodec();
    /**
     * 编码后的标签数据
     */
    @InstructionField(serializer = ByteArraySerializer.class, maxLength = 1024, index = 0, name = "标签数据")
    private byte[] tagData;
    /**
     * 标识类型 1字节
     */
    @InstructionField(serializer = IdentifierTypeCodec.class, maxLength = 1, minLength = 1, index = 1, name = "标识")
    private KernelVendor identifier;

    /**
     * @param identifier 标识
     * @param data       携带的标签数据
     */
    public TagDataRequest(KernelVendor identifier, PbocRequest data) {
        tagData = codec.encode(data);
        this.identifier = identifier;
    }
}
