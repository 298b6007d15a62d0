/*
 * Opens an outgoing RFCOMM socket to one device and, on success, hands it to the owning
 * BluetoothReaderConnection. The constructor only creates the socket, choosing between a reflected
 * fixed-channel socket, a secure service-record socket and an insecure one. run() performs the
 * blocking connect. On any failure the connection is set idle, and after a failed connect it is
 * also stopped. On success the thread clears its own reference in the connection and calls
 * startConnected.
 */
package com.renletro.reader;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This thread runs while attempting to make an outgoing connection with a
 * device. It runs straight through; the connection either succeeds or fails.
 */
class ConnectThread extends Thread {
    private final BluetoothSocket socket;
    final BluetoothReaderConnection connection;

    public ConnectThread(BluetoothReaderConnection connection, BluetoothDevice device) {
        this.connection = connection;
        BluetoothSocket temp = null;
        // Get a BluetoothSocket for a connection with the
        // given BluetoothDevice
        try {
            // The strategy comes from DeviceCheck. Reflection failures in the fixed-channel branch
            // are only printed, which leaves temp null for the fallback below.
            if (DeviceCheck.shouldUseFixChannel()) {
                EventLog.infoTagged(connection.tag, "DeviceDependency:shouldUseFixChannel");
                try {
                    // insecure RFCOMM socket on fixed channel 6
                    Method mMethod = device.getClass().getMethod("createInsecureRfcommSocket", int.class);
                    temp = (BluetoothSocket) mMethod.invoke(device, Integer.valueOf(6));
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                EventLog.debugTagged(connection.tag, "DeviceDependency:shouldUseFixChannel");

            } else if (DeviceCheck.shouldUseSecure()) {
                EventLog.infoTagged(connection.tag, "DeviceDependency:shouldUseSecure");
                temp = device.createRfcommSocketToServiceRecord(BluetoothReaderDriver.serviceUuid);
            } else {
                EventLog.infoTagged(connection.tag, "DeviceDependency:else");
                temp = device.createInsecureRfcommSocketToServiceRecord(BluetoothReaderDriver.serviceUuid);
            }
            // When no socket was made, the fallback uses an insecure service-record socket on API
            // 10 (GINGERBREAD_MR1) and later, and a secure one on earlier versions.
            if (temp == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    temp = device.createInsecureRfcommSocketToServiceRecord(BluetoothReaderDriver.serviceUuid);
                } else {
                    temp = device.createRfcommSocketToServiceRecord(BluetoothReaderDriver.serviceUuid);
                }
            }
        } catch (IOException e) {
            // An IOException from any creation call leaves socket null, which run() treats as an
            // immediate failure.
            EventLog.errorTagged(connection.tag, "create() failed" + e.getMessage());
        }
        socket = temp;
    }

    /**
     * Closing the socket from another thread makes a blocking connect() in run() fail with
     * IOException, which sends it down the failure path.
     */
    public void cancel() {
        try {
            socket.close();
        } catch (IOException e) {
            EventLog.errorTagged(connection.tag, "close() of connect socket failed" + e);
        }
    }

    @Override
    public void run() {
        EventLog.infoTagged(connection.tag, "BEGIN mConnectThread");
        setName("ConnectThread");

        // Always cancel discovery before connecting
        connection.adapter.cancelDiscovery();

        // A null socket means creation failed, so the connection is set idle and no connect is
        // attempted.
        if (socket == null) {
            connection.setIdle();
        } else {
            // Make a connection to the BluetoothSocket
            try {
                // This is a blocking call and will only return on a
                // successful connection or an exception
                socket.connect();
            } catch (IOException e) {
                // On failure the connection is set idle, the socket is closed and stop() is called
                // on the connection. The early return means startConnected is never reached.
                connection.setIdle();
                // Close the socket
                try {
                    socket.close();
                } catch (IOException e2) {
                    EventLog.errorTagged(connection.tag, "unable to close() socket during connection failure" + e2.getMessage());
                }
                connection.stop();
                return;
            }

            // Reset the ConnectThread
            synchronized (this) {
                // The reference is cleared before startConnected, so the connection no longer
                // holds this finished thread when the connected phase begins.
                connection.connectThread = null;
            }

            // Start the connected thread
            connection.startConnected(socket);
        }
    }
}
