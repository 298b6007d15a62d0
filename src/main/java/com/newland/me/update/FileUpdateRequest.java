package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import device2.NativeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 固件/应用下载请求
 */
@InstructionCommand(code = {0x1d, 0x09}, response = FileUpdateResponse.class)
public class FileUpdateRequest extends BaseListener {

    /**
     * - 0x01: 更新开始
     * - 0x02: 更新中
     * - 0x03: 更新结束
     */
    @InstructionField(index = 0, maxLength = 1, minLength = 1, name = "请求状态", serializer = FixedLengthIntegerSerializer.class)
    private int status;

    /**
     * 应用/固件内容
     */
    @InstructionField(index = 1, maxLength = 1024, name = "应用/固件内容", serializer = ByteArraySerializer.class)
    private byte[] content;

    public FileUpdateRequest(UpdateStage updateStage, byte[] data, int offset, int length) {
        // A null stage throws NullPointerException at this switch.
        switch (updateStage) {
            case START:
                this.status = 0x01;
                break;
            case UPDATING:
                this.status = 0x02;
                break;
            case END:
                this.status = 0x03;
                break;
            default:
                throw new NativeException("illegal argument!" + status);
        }
        // Content stays null unless data is non-null, offset is non-negative and length is
        // positive. The length bytes of data from offset are copied.
        if (data != null && offset >= 0 && length > 0) {
            this.content = new byte[length];
            System.arraycopy(data, offset, content, 0, length);
        }
    }

}
