package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import crypto2.StopBits;
import serial.BaudRate;
import serial.DataBits;
import serial.Parity;

/**
 * Request with baud rate, data bits, parity and stop bits settings.
 */
@e_2(a = {0x1a, 0x10}, b = MessageBase.class)
public class KeyDownloadRequest extends b_2 {

    @k_2(a = "", b = 0, d = 1, e = 1, h = BaudRateSpec.class)
    private BaudRate keyAlgorithm;

    @k_2(a = "", b = 1, d = 1, e = 1, h = DataKeySpec.class)
    private DataBits keyUsage;

    @k_2(a = "", b = 2, d = 1, e = 1, h = KeyIndexSpec.class)
    private Parity keyVersion;

    @k_2(a = "", b = 3, d = 1, e = 1, h = EmptyKeyFieldSpec.class)
    private StopBits terminalKey;

    public KeyDownloadRequest(BaudRate keyAlgorithm, DataBits keyUsage, Parity keyVersion, StopBits terminalKey) {
        this.keyAlgorithm = keyAlgorithm;
        this.keyUsage = keyUsage;
        this.keyVersion = keyVersion;
        this.terminalKey = terminalKey;
    }
}
