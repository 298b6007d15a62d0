/*
 * Passes TripleCodeType and a table of three one-byte codes, in listed order, to TypeCodecBase.
 */
package serializer;

import codec.TypeCodecBase;
import types.TripleCodeType;

public class TripleTypeSerializer extends TypeCodecBase {


    public TripleTypeSerializer(){
        super(TripleCodeType.class, new byte[][]{{(byte)(0x0a & 0xff)},{(byte)(0x0b & 0xff)},{(byte)(0x0c & 0xff)}});
    }
}
