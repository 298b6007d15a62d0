package app.protocol2;

import codec.TypeCodecBase;
import serial.BaudRate;

/**
 * Baud rate setting: one byte per rate, in declaration order.
 */
public class BaudRateSpec extends TypeCodecBase {

    public BaudRateSpec() {
        super(BaudRate.class, new byte[][]{});
    }
}
