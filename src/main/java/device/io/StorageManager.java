/*
 * Path-based storage contract built on TerminalInfo. openFile yields a DeviceStream, while open
 * yields a FileChannel; it also reports file count and free space.
 */
package device.io;

import java.nio.channels.FileChannel;

import device2.TerminalInfo;

public interface StorageManager extends TerminalInfo {

    void delete(String filePath);

    boolean exists(String filePath);

    void makeDirectory(String filePath);

    void rename(String oldName, String newName);

    DeviceStream openFile(String filePath);

    int getFileCount();

    int getFreeSpace();

    public FileChannel open(String name);

}
