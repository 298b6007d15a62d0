package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.TagCodec;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.FieldSpec;
import serializer.ByteArraySerializer;
import app.util.EmvUtils;

/**
 * 发送交易相关数据
 */
@Command(
        value = {0x1C, 0x06},
        response = TransactionDataResponse.class
)
public class TagDataRequestAlt extends BaseListener {

    // Not final, and TransactionDataResponse reads it directly. Reassigning it therefore also
    // changes how that response decodes.
    static TagCodec codec = EmvUtils.tagCodec();
    /**
     * 编码后的交易相关数据
     */
    @FieldSpec(serializer = ByteArraySerializer.class, size = 1024, index = 0, description = "交易相关数据")
    private byte[] tagData;
    /**
     * 标识
     */
    @FieldSpec(serializer = IdentifierTypeCodec.class, size = 1, fixedSize = 1, index = 1, description = "标识")
    private KernelVendor identifier;

    /**
     * 構造函数
     *
     * @param kernelVendor  标识
     * @param trackDataResp 交易相关数据
     */
    public TagDataRequestAlt(KernelVendor kernelVendor, EmvTrackData trackDataResp) {
        // Track data is tag-encoded for command 0x1C 0x06. Its reply, TransactionDataResponse,
        // decodes with this same codec.
        tagData = codec.encode(trackDataResp);
        identifier = kernelVendor;
    }
}
