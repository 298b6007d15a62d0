package com.newland.me.emv;

import com.newland.me.emv.core.PbocRequest;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.TagCodec;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.FieldSpec;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

/**
 * 标签数据请求
 */
@Command(
        value = {0x1C, 0x08},
        response = TagDataResponse.class
)
public class TagDataRequest extends BaseListener {

    // Shared by all instances and set when the class loads, so the constructor's encode call never
    // sees it unset.
    static final TagCodec codec = EmvUtils.tagCodec();
    /**
     * 编码后的标签数据
     */
    @FieldSpec(serializer = ByteArraySerializer.class, size = 1024, index = 0, description = "标签数据")
    private byte[] tagData;
    /**
     * 标识类型 1字节
     */
    @FieldSpec(serializer = IdentifierTypeCodec.class, size = 1, fixedSize = 1, index = 1, description = "标识")
    private KernelVendor identifier;

    /**
     * @param identifier 标识
     * @param data       携带的标签数据
     */
    public TagDataRequest(KernelVendor identifier, PbocRequest data) {
        // The PBOC data goes into tag-encoded form. Field index 0 places it ahead of the one-byte
        // identifier.
        tagData = codec.encode(data);
        this.identifier = identifier;
    }
}
