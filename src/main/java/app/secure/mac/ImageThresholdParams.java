/*
 * Builds the request for command bytes 0x1B 0x54, whose reply is read as ResponseCodeFieldV3.
 * Three annotated fields, indexed 0 to 2, carry a file name of up to 128 bytes, an offset of
 * exactly two bytes and a one-byte boolean flag.
 */
package app.secure.mac;

import app.util.EmvUtils;
import com.newland.mtypex.protocol.InstructionField;
import serializer.BooleanSerializer;
import serializer.ByteArraySerializer;

@com.newland.mtypex.protocol.InstructionCommand(code = {0x1B, 0x54}, response = ResponseCodeFieldV3.class)
public class ImageThresholdParams extends com.newland.mtypex.dispatch.BaseListener {

    @InstructionField(name = "图片文件名称", index = 0, maxLength = 128, serializer = ByteArraySerializer.class)
    private byte[] imageFileName;

    @InstructionField(name = "偏移量", index = 1, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
    private byte[] offset;

    @InstructionField(name = "是否自动获取阀值", index = 2, maxLength = 1, minLength = 1, serializer = BooleanSerializer.class)
    private Boolean autoThreshold;

    public ImageThresholdParams(byte[] imageFileName, int offset, Boolean autoThreshold) {
        this.imageFileName = imageFileName;
        this.autoThreshold = autoThreshold;
        // The int offset is turned by EmvUtils.intToBytes into the two-byte array that the offset
        // field's fixed length requires.
        this.offset = EmvUtils.intToBytes(offset, 2, true);
    }
}
