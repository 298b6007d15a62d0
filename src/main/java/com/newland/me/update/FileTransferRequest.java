package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import device2.NativeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.util.EmvUtils;

/**
 * Uses the same command code as FileUpdateRequest. This variant also sends the offset and the
 * total file size.
 */
@InstructionCommand(code = {0x1d, 0x09}, response = FileTransferResponse.class)
public class FileTransferRequest extends BaseListener {

    /**
     * - 0x01: 更新开始
     * - 0x02: 更新中
     * - 0x03: 更新结束
     */
    @InstructionField(index = 0, maxLength = 1, minLength = 1, name = "请求状态", serializer = FixedLengthIntegerSerializer.class)
    private int requestStatus;

    /**
     * 应用/固件内容
     */
    @InstructionField(index = 1, maxLength = 1024, name = "应用/固件内容", serializer = ByteArraySerializer.class)
    private byte[] content;

    /**
     * 内容偏移值，4字节
     */
    @InstructionField(index = 2, maxLength = 4, minLength = 4, name = "内容偏移值", serializer = ByteArraySerializer.class)
    private byte[] offset;

    /**
     * 文件大小
     */
    @InstructionField(index = 3, maxLength = 4, minLength = 4, name = "文件大小", serializer = ByteArraySerializer.class)
    private byte[] fileSize;

    /**
     * file transfer request
     *
     * @param updateStage update status
     * @param data        data
     * @param offset      offset
     * @param length      length
     * @param fileSize    file size
     */
    public FileTransferRequest(UpdateStage updateStage, byte[] data, int offset, int length, int fileSize) {
        // A null stage throws NullPointerException here. The default branch cannot be reached
        // while the enum has only three values.
        switch (updateStage) {
            case START:
                requestStatus = 0x01;
                break;
            case UPDATING:
                requestStatus = 0x02;
                break;
            case END:
                requestStatus = 0x03;
                break;
            default:
                throw new NativeException("illegal argument!" + requestStatus);
        }
        // Offset and file size are each sent as 4 bytes, matching the length of 4 declared on
        // their fields.
        this.offset = EmvUtils.intBytes(offset, 4, true);
        this.fileSize = EmvUtils.intBytes(fileSize, 4, true);
        // Content stays null when data is null, offset is negative or length is zero or less.
        // Otherwise the length bytes of data from offset are copied.
        if (data != null && offset >= 0 && length > 0) {
            this.content = new byte[length];
            // Throws IndexOutOfBoundsException if offset + length is larger than data.length.
            System.arraycopy(data, offset, content, 0, length);
        }
    }
}
