/*
 * Passes QuadCodeType and a table of four one-byte codes, in listed order, to TypeCodecBase.
 */
package serializer;

import codec.TypeCodecBase;
import types.QuadCodeType;

public class QuadTypeSerializer extends TypeCodecBase {


    public QuadTypeSerializer(){
        super(QuadCodeType.class, new byte[][]{{(byte)(0x60 & 0xff)},{(byte)(0x00 & 0xff)},{(byte)(0x61 & 0xff)},{(byte)(0x01 & 0xff)}});
    }
}
