package app.protocol2;

import codec.TypeCodecBase;
import serial.DataBits;

/**
 * Field codec with no defined options.
 */
public class DataKeySpec extends TypeCodecBase {

    public DataKeySpec() {
        super(DataBits.class, new byte[][]{});
    }
}
