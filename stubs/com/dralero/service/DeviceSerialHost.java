// Stand-in for a serial port service ("dralero_device_serial1"/"dralero_device_serial2"), reached
// by com.dralero.dev.serial.SerialManager. The port is wired to a peer device that the test sets
// (by default a loopback plug that sends every frame back); each written frame goes to the peer
// and its answer is delivered to the receiver given at open.
package com.dralero.service;

import android.os.RemoteException;

import com.dralero.dev.error.DeviceIndicationException;
import com.dralero.dev.serial.SerialDevStub;
import com.dralero.dev.serial.SerialReceiver;
import com.dralero.dev.serial.SerialReceiverStub;
import com.pos.service.RemoteBinder;

import java.util.function.UnaryOperator;

public class DeviceSerialHost extends SerialDevStub {
    private final byte deviceId;
    public volatile UnaryOperator<byte[]> peer = frame -> frame;
    private SerialReceiver receiver;
    public int baudRate;

    /** deviceId is the port's error device id (DeviceIndicationException.SERIAL1_ID or the next). */
    public DeviceSerialHost(byte deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public synchronized int open(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowCtrl, SerialReceiver serialReceiver) {
        this.baudRate = baudRate;
        receiver = SerialReceiverStub.asInterface(new RemoteBinder(serialReceiver.asBinder()));
        return 0;
    }

    @Override
    public synchronized int close() {
        receiver = null;
        return 0;
    }

    /** Writing to a closed port fails with the port's ERROR_OPEN_FAILED code. */
    @Override
    public int write(byte[] data) throws RemoteException {
        SerialReceiver target;
        synchronized (this) {
            target = receiver;
        }
        if (target == null) {
            return new DeviceIndicationException(deviceId, (short) (DeviceIndicationException.ERROR_OPEN_FAILED & 0xFF)).toErrorCode();
        }
        byte[] answer = peer.apply(data);
        if (answer != null) {
            target.onDataReceived(answer);
        }
        return 0;
    }
}
