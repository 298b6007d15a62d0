/*
 * Passes ScreenDisplayMode and a table of two one-byte codes to TypeCodecBase.
 */
package serializer;

import codec.TypeCodecBase;
import display.ScreenDisplayMode;

public class FlagTypeSerializer extends TypeCodecBase {


    public FlagTypeSerializer(){
        super(ScreenDisplayMode.class, new byte[][]{{(byte)(0x00 & 0xff)},{(byte)(0x01 & 0xff)}});
    }
}
