package device.terminal;

import com.newland.me.file.d_2;
import com.newland.me.file.e_2;
import com.newland.me.file.l_2;
import com.newland.me.file.q_2;
import com.newland.me.file.r_2;
import com.newland.me.file.u_2;
import com.newland.mtypex.dispatch.f_2;
import com.newland.mtypex.AbstractDeviceModule;

import java.nio.channels.FileChannel;

import device.io.DeviceStream;
import device.io.StorageManager;
import device2.DeviceType;

/**
 * Each file operation builds one request, sends it through bus and casts the reply to the type
 * that request is expected to return. A reply of another type throws ClassCastException.
 */
public class TerminalDevice extends AbstractDeviceModule implements StorageManager {
    private f_2 bus;
    public TerminalDevice(com.newland.mtypex.DeviceSession deviceSession, f_2 bus) {
        super(deviceSession);
        this.bus = bus;
    }
    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public void delete(String s) {

    }
    @Override
    public boolean exists(String name) {
        // The answer comes only from the device reply; nothing is cached, so every call makes a
        // round trip.
        com.newland.me.a.f.f_2 fileExistsRequest = new com.newland.me.a.f.f_2(name);
        e_2 response = (e_2)bus.a(fileExistsRequest);
        return response.a();
    }
    @Override
    public void makeDirectory(String name) {
        d_2 createFileRequest = new d_2(name);
        bus.a(createFileRequest);
    }

    @Override
    public void rename(String fileName, String newName) {
        l_2 renameRequest = new l_2(fileName,newName);
        bus.a(renameRequest);
    }
    @Override
    public DeviceStream openFile(String name) {
        // Hands bus and name to u_2, which does the reading and writing.
        return new u_2(bus,name);
    }

    @Override
    public int getFileCount() {
        // Sends the same request as getFreeSpace and reads a different field of the reply.
        // Fetching both values costs two round trips.
        q_2 response = (q_2)bus.a(new r_2());
        return response.c();
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_BUZZER;
    }

    @Override
    public int getFreeSpace() {
        q_2 response = (q_2)bus.a(new r_2());
        return response.a();
    }
    @Override
    public boolean isOpened() {
        // Reports open unconditionally, whatever the state of bus.
        return true;
    }
    @Override
    public FileChannel open(String name) {
        return null;
    }
}
