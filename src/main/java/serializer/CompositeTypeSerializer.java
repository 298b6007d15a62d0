/*
 * Passes ChargeState and a table of four one-byte codes to TypeCodecBase.
 */
package serializer;

import codec.TypeCodecBase;
import device2.ChargeState;

public class CompositeTypeSerializer extends TypeCodecBase {

    public CompositeTypeSerializer(){
        super(ChargeState.class, new byte[][]{{(byte)(0x00 & 0xff)},{(byte)(0x01 & 0xff)},{(byte)(0x02 & 0xff)},{(byte)(0x03 & 0xff)}});
    }
}
