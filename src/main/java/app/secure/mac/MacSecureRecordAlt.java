/*
 * Builds the request for command bytes 0x1B 0x50, whose reply is read as ResponseCodeFieldAlt.
 * Annotated fields indexed 0 to 5 carry a print type, algorithm identifier, key index, work-key
 * cipher of up to 24 bytes, eight bytes of MAC data and a data block of up to 6000 bytes. Each
 * constructor sets the print type, fills the MAC fields through applyMacConfig, then stores the
 * data.
 */
package app.secure.mac;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.Alignment;
import printer.MacData;
import printer.MacType;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

import java.util.Arrays;

@com.newland.mtypex.protocol.InstructionCommand(code = {0x1B, 0x50}, response = ResponseCodeFieldAlt.class)
public class MacSecureRecordAlt extends com.newland.mtypex.dispatch.BaseListener {

    public static final byte TAG_M = 'M';
    public static final byte TAG_Z = 'Z';
    public static final byte TAG_J = 'J';

    //算法标识
    @InstructionField(name = "算法标识", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte algorithmId;
    //密钥索引
    @InstructionField(name = "密钥索引", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;
    //工作密钥（密文）
    @InstructionField(name = "工作密钥(密文)", index = 3, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] workKeyCipher;
    //MAC DATA
    @InstructionField(name = "MAC DATA", index = 4, maxLength = 8, minLength = 8, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] macData;

    //打印类型
    @InstructionField(name = "打印类型", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte printType;

    //Data域
    @InstructionField(name = "Data", index = 5, maxLength = 6000, serializer = ByteArraySerializer.class)
    private byte[] data;

    public static final byte FLAG_ONE = 0x01;
    public static final byte FLAG_TWO = 0x02;

    public MacSecureRecordAlt(byte printType, MacData macData, byte[] data) {
        this.printType = printType;
        applyMacConfig(macData);
        this.data = data;

    }

    public MacSecureRecordAlt(byte printType, MacData macData, byte[] data, byte mark) {
        this.printType = printType;
        applyMacConfig(macData);
        this.data = data;
    }

    // Sets the four MAC fields by MAC type: MAC_NONE gets fixed filler, MAC_X99 copies values from
    // macData and its key, and other types throw UnsupportedOperationException; a null macData
    // throws NullPointerException at getMacType.
    private void applyMacConfig(MacData macData) {
        if (macData.getMacType() == MacType.MAC_NONE) {
            algorithmId = (byte) 0xFF;
            // With no MAC the field is still eight bytes, all 0xFF, to meet its fixed length,
            // alongside key index 0 and an empty key cipher.
            this.macData = new byte[8];
            Arrays.fill(this.macData, (byte) 0xFF);
            keyIndex = 0;
            workKeyCipher = new byte[]{};
        } else if (macData.getMacType() == MacType.MAC_X99) {
            algorithmId = (byte) 0x00;
            //MAC值，固定8个字节
            this.macData = macData.getData();
            //密钥索引，固定1个字节
            keyIndex = macData.getKey().getIndex();
            //MAC算法使用的密钥密文
            workKeyCipher = macData.getKey().getPayload();
        } else {
            throw new UnsupportedOperationException("not support mac algorithm:" + macData.getMacType());
        }
    }


}
