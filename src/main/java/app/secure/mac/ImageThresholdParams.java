package app.secure.mac;

import app.util.EmvUtils;
import com.newland.mtypex.c.k_2;
import serializer.BooleanSerializer;
import serializer.ByteArraySerializer;

@com.newland.mtypex.c.e_2(a = {0x1B, 0x54}, b = ResponseCodeFieldV3.class)
public class ImageThresholdParams extends com.newland.mtypex.d.b_2 {

    @k_2(a = "图片文件名称", b = 0, d = 128, h = ByteArraySerializer.class)
    private byte[] imageFileName;

    @k_2(a = "偏移量", b = 1, d = 2, e = 2, h = ByteArraySerializer.class)
    private byte[] offset;

    @k_2(a = "是否自动获取阀值", b = 2, d = 1, e = 1, h = BooleanSerializer.class)
    private Boolean autoThreshold;

    // imageFileName and autoThreshold are stored as given. autoThreshold is a boxed Boolean, so
    // null is accepted here.
    public ImageThresholdParams(byte[] imageFileName, int offset, Boolean autoThreshold) {
        this.imageFileName = imageFileName;
        this.autoThreshold = autoThreshold;
        this.offset = EmvUtils.intToBytes(offset, 4, true);
    }
}
