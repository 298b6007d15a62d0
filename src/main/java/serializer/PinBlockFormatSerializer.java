package serializer;

import codec.TypeCodecBase;
import crypto2.PinBlockFormat;

/**
 * Account indicator of a PIN request: one byte per format, in declaration order.
 */
public class PinBlockFormatSerializer extends TypeCodecBase {

    public PinBlockFormatSerializer() {
        super(PinBlockFormat.class, new byte[][]{});
    }
}
