package app.protocol2;

import codec.TypeCodecBase;
import serial.Parity;

/**
 * Field codec with no defined options.
 */
public class KeyIndexSpec extends TypeCodecBase {

    public KeyIndexSpec() {
        super(Parity.class, new byte[][]{});
    }
}
