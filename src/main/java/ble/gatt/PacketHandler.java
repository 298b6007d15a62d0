package ble.gatt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands each received packet (hex) to the reader on the main thread, in arrival order.
 */
public class PacketHandler {
    private final Handler handler;
    private final BleCardReader reader;

    public PacketHandler(Context context, BleCardReader reader) {
        this.handler = new Handler(Looper.getMainLooper());
        this.reader = reader;
    }

    public void post(final String hex) {
        handler.post(() -> BleCardReader.onDataReceived(reader, hex));
    }
}
