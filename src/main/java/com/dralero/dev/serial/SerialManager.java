/*
 * Public entry point for serial ports 1 and 2, keeping one manager per port. The constructor
 * creates the matching port service, which stores the bound SerialDev in the package-private
 * device field. Every open, write and close call then goes through that field and passes the
 * returned status to DeviceErrorUtil.throwIfError. Opening registers a SerialReceiverWrapper so
 * that data arriving from the service reaches the caller's SerialCallback.
 */
package com.dralero.dev.serial;

import android.content.Context;
import android.os.RemoteException;

import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;
import com.dralero.dev.error.ServiceNotFoundException;

public class SerialManager {
    public static final byte DATA_BITS_5 = 5;
    public static final byte DATA_BITS_6 = 6;
    public static final byte DATA_BITS_7 = 7;
    public static final byte DATA_BITS_8 = 8;
    public static final int BAUD_RATE_115200 = 115200;
    public static final byte FLOW_NONE = 0;
    public static final byte FLOW_SOFTWARE = 1;
    public static final byte PARITY_EVEN = 2;
    public static final byte PARITY_MARK = 3;
    public static final byte PARITY_NONE = 0;
    public static final byte PARITY_ODD = 1;
    public static final byte PARITY_SPACE = 4;
    public static final int PORT_SERIAL1 = 1;
    public static final int PORT_SERIAL2 = 2;
    public static final byte STOP_BITS_1 = 1;
    public static final byte STOP_BITS_2 = 2;
    /**
     * Separate fields keep one manager per port; getInstance fills each lazily.
     */
    private static SerialManager port1Instance;
    private static SerialManager port2Instance;
    SerialDev device;

    private SerialManager(Context context, int port) throws Exception {
        // Ports other than 1 and 2 raise ServiceNotFoundException; getInstance never reaches that
        // branch because it rejects them first.
        if (port == 2) {
            new SerialPortService2(this, context);
        } else if (port == 1) {
            new SerialPortService1(this, context);
        } else {
            throw new ServiceNotFoundException();
        }
    }

    /**
     * Unknown ports return null. A failed construction is swallowed without a trace, leaving the
     * instance null so the next call retries.
     */
    public static SerialManager getInstance(Context context, int port) {
        if (port == 1) {
            if (port1Instance == null) {
                try {
                    port1Instance = new SerialManager(context, 1);
                } catch (Exception ex) {
                }
            }
            return port1Instance;
        } else if (port != 2) {
            return null;
        } else {
            if (port2Instance == null) {
                try {
                    port2Instance = new SerialManager(context, 2);
                } catch (Exception ex) {
                }
            }
            return port2Instance;
        }
    }

    public void close() throws DeviceException {
        try {
            // Unlike open and write, a RemoteException during close is only printed and not
            // rethrown.
            DeviceErrorUtil.throwIfError(this.device.close());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void openWith(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl, SerialCallback callback) throws DeviceException {
        try {
            // Each open wraps the callback in a new SerialReceiverWrapper, whose binder goes to
            // the service along with the line settings.
            DeviceErrorUtil.throwIfError(this.device.open(baudRate, dataBits, stopBits, parity, flowControl, new SerialReceiverWrapper(this, callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    public void openAt(int baudRate, SerialCallback callback) throws DeviceException {
        // The fixed line settings equal DATA_BITS_8, STOP_BITS_1, PARITY_NONE and FLOW_NONE;
        // openDefault adds BAUD_RATE_115200.
        openWith(baudRate, (byte) 8, (byte) 1, (byte) 0, (byte) 0, callback);
    }

    public void openDefault(SerialCallback callback) throws DeviceException {
        openWith(115200, (byte) 8, (byte) 1, (byte) 0, (byte) 0, callback);
    }

    public void write(byte[] data) throws DeviceException {
        try {
            // Needs device to be bound first; a RemoteException is printed and rethrown unchecked.
            DeviceErrorUtil.throwIfError(this.device.write(data));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }
}
