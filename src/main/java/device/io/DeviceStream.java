/*
 * Byte stream contract with a name, capacity and mode; extending Closeable allows release through
 * try-with-resources.
 */
package device.io;

import java.io.Closeable;

public interface DeviceStream extends Closeable {
    public int getCapacity();
    public int getHandler();
    public String getName();
    public int length();
    public int read(byte[] data);
    public void write(byte[] data);
    public void setMode(int mode);
}
