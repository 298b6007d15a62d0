package app.secure.mac;

import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.l_2;
import printer.MacData;
import printer.MacType;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

import java.util.Arrays;

@com.newland.mtypex.c.e_2(a = {0x1B, 0x50}, b = ResponseCodeField.class)
public class MacSecureRecord extends com.newland.mtypex.d.b_2 {

    public static final byte TAG_M = 'M';
    public static final byte TAG_Z = 'Z';
    public static final byte TAG_J = 'J';

    //算法标识
    @k_2(a = "算法标识", b = 1, d = 1, e = 1, h = ByteSerializer.class)
    private byte algorithmId;
    //密钥索引
    @k_2(a = "密钥索引", b = 2, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int keyIndex;
    //工作密钥（密文）
    @k_2(a = "工作密钥(密文)", b = 3, d = 24, h = ByteArraySerializer.class)
    private byte[] workKeyCipher;
    //MAC DATA
    @k_2(a = "MAC DATA", b = 4, d = 8, e = 8, g = l_2.RIGHT, h = ByteArraySerializer.class)
    private byte[] macData;

    //打印类型
    @k_2(a = "打印类型", b = 0, d = 1, e = 1, h = ByteSerializer.class)
    private byte printType;

    //Data域
    @k_2(a = "Data", b = 5, d = 6000, h = ByteArraySerializer.class)
    private byte[] data;

    //mark
    @k_2(a = "mark(标识)", b = 6, d = 1, e = 1, h = ByteSerializer.class)
    private byte mark;

    public static final byte FLAG_ONE = 0x01;
    public static final byte FLAG_TWO = 0x02;

    // Leaves mark at the Java default of 0.
    public MacSecureRecord(byte printType, MacData macData, byte[] data) {
        this.printType = printType;
        // A null macData throws NullPointerException and an unsupported MAC type throws
        // UnsupportedOperationException, so no record is created.
        applyMacConfig(macData);
        this.data = data;

    }

    public MacSecureRecord(byte printType, MacData macData, byte[] data, byte mark) {
        this.printType = printType;
        applyMacConfig(macData);
        this.data = data;
        this.mark = mark;
    }

    // Sets algorithmId, keyIndex, workKeyCipher and this.macData together for each MacType. The
    // parameter shadows the field, hence this.
    private void applyMacConfig(MacData macData) {
        if (macData.getMacType() == MacType.MAC_NONE) {
            // No MAC: fixed values are algorithm 0xFF, eight 0xFF bytes, key index 0 and an empty
            // key cipher.
            algorithmId = (byte) 0xFF;
            this.macData = new byte[8];
            Arrays.fill(this.macData, (byte) 0xFF);
            keyIndex = 0;
            workKeyCipher = new byte[]{};
        } else if (macData.getMacType() == MacType.MAC_X99) {
            // X99 takes its values from macData. A null getKey() throws NullPointerException.
            algorithmId = (byte) 0x00;
            //MAC值，固定8个字节
            this.macData = macData.getData();
            //密钥索引，固定1个字节
            keyIndex = macData.getKey().getIndex();
            //MAC算法使用的密钥密文
            workKeyCipher = macData.getKey().getCipherData();
        } else {
            // Every other MacType fails here.
            throw new UnsupportedOperationException("not support mac algorithm:" + macData.getMacType());
        }
    }


}
