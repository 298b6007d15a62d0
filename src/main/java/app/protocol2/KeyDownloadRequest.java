/*
 * Outgoing command 0x1a 0x10 built from four one-byte option fields, each encoded by its own codec
 * class; it expects the empty MessageBase reply. KeyRequestMessage uses the same command code with
 * a different field layout and reply type.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.StopBits;
import serial.BaudRate;
import serial.DataBits;
import serial.Parity;

/**
 * Request with baud rate, data bits, parity and stop bits settings.
 */
@InstructionCommand(code = {0x1a, 0x10}, response = MessageBase.class)
public class KeyDownloadRequest extends BaseListener {

    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = BaudRateSpec.class)
    private BaudRate keyAlgorithm;

    // DataKeySpec, like EmptyKeyFieldSpec and KeyIndexSpec, passes an empty code table to
    // TypeCodecBase.
    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = DataKeySpec.class)
    private DataBits keyUsage;

    @InstructionField(name = "", index = 2, maxLength = 1, minLength = 1, serializer = KeyIndexSpec.class)
    private Parity keyVersion;

    @InstructionField(name = "", index = 3, maxLength = 1, minLength = 1, serializer = EmptyKeyFieldSpec.class)
    private StopBits terminalKey;

    // Stores all four values as given; none of them is checked here.
    public KeyDownloadRequest(BaudRate keyAlgorithm, DataBits keyUsage, Parity keyVersion, StopBits terminalKey) {
        this.keyAlgorithm = keyAlgorithm;
        this.keyUsage = keyUsage;
        this.keyVersion = keyVersion;
        this.terminalKey = terminalKey;
    }
}
