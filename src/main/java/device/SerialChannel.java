package device;

import com.dralero.dev.serial.SerialCallback;

/**
 * Declares a serial channel that writes raw bytes and sends numbered commands. It also transmits a
 * frame built from cla, ins, p1 and p2 bytes within a timeout, and reports back through a
 * SerialCallback.
 */
public interface SerialChannel {
    void transmitFrame(int timeout, byte cla, byte ins, byte p1, byte p2, SerialCallback callback)
            throws Exception;

    void writeData(byte[] data)
            throws Exception;

    void setCallback(SerialCallback callback)
            throws Exception;

    void sendCommand(int command, SerialCallback callback)
            throws Exception;

    void close()
            throws Exception;
}
