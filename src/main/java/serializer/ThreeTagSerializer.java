/*
 * Passes CryptoPurpose and a table of three one-byte codes to TypeCodecBase.
 */
package serializer;

import codec.TypeCodecBase;
import crypto2.CryptoPurpose;

public class ThreeTagSerializer extends TypeCodecBase {


    public ThreeTagSerializer(){
        super(CryptoPurpose.class, new byte[][]{{(byte)(0x01 & 0xff)},{(byte)(0x02 & 0xff)},{(byte)(0x03 & 0xff)}});
    }
}
