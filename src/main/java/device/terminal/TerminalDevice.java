/*
 * Implements StorageManager over a device session: most file operations build a request, send it
 * through the bus session and, where a value is expected, cast the reply and read one field from
 * it. openFile hands the same session and name to RemoteFile. The serial number, delete, open,
 * isOpened and getType send no request and return fixed results.
 */
package device.terminal;

import com.newland.me.file.CreateFileRequest;
import com.newland.me.file.FileExistsResponse;
import com.newland.me.file.RenameRequest;
import com.newland.me.file.DiskSpaceResponse;
import com.newland.me.file.DiskSpaceRequest;
import com.newland.me.file.RemoteFile;
import com.newland.mtypex.dispatch.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

import java.nio.channels.FileChannel;

import device.io.DeviceStream;
import device.io.StorageManager;
import device2.DeviceType;

public class TerminalDevice extends AbstractDeviceModule implements StorageManager {
    /**
     * Carries every file request. It is kept apart from the session given to the superclass
     * constructor.
     */
    private DeviceSession bus;
    public TerminalDevice(com.newland.mtypex.DeviceSession deviceSession, DeviceSession bus) {
        super(deviceSession);
        this.bus = bus;
    }
    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public void delete(String filePath) {

    }
    @Override
    public boolean exists(String name) {
        com.newland.me.file.FileExistsRequest fileExistsRequest = new com.newland.me.file.FileExistsRequest(name);
        // The cast needs the reply to be a FileExistsResponse, or it throws ClassCastException; a
        // null reply makes the next line throw NullPointerException.
        FileExistsResponse response = (FileExistsResponse)bus.sendRequest(fileExistsRequest);
        return response.isExists();
    }
    @Override
    public void makeDirectory(String name) {
        CreateFileRequest createFileRequest = new CreateFileRequest(name);
        // The reply is discarded, so the caller learns nothing here about whether the directory
        // was created; rename below behaves the same way.
        bus.sendRequest(createFileRequest);
    }

    @Override
    public void rename(String fileName, String newName) {
        RenameRequest renameRequest = new RenameRequest(fileName,newName);
        bus.sendRequest(renameRequest);
    }
    @Override
    public DeviceStream openFile(String name) {
        // Hands bus and name to RemoteFile, which does the reading and writing.
        return new RemoteFile(bus,name);
    }

    @Override
    public int getFileCount() {
        // Each call sends a new DiskSpaceRequest; nothing is cached, so two calls may return
        // different values.
        DiskSpaceResponse response = (DiskSpaceResponse)bus.sendRequest(new DiskSpaceRequest());
        return response.getTotalSpace();
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_STORAGE;
    }

    @Override
    public int getFreeSpace() {
        DiskSpaceResponse response = (DiskSpaceResponse)bus.sendRequest(new DiskSpaceRequest());
        return response.getUnusedSpace();
    }
    @Override
    public boolean isOpened() {
        return true;
    }
    @Override
    public FileChannel open(String name) {
        return null;
    }
}
