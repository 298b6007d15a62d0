/*
 * Passes UsbState and a table of two one-byte codes to TypeCodecBase.
 */
package serializer;

import codec.TypeCodecBase;
import device2.UsbState;

public class PairTypeSerializer extends TypeCodecBase {


    public PairTypeSerializer(){
        super(UsbState.class, new byte[][]{{(byte)(0x00 & 0xff)},{(byte)(0x01 & 0xff)}});
    }
}
