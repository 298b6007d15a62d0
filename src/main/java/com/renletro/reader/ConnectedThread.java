package com.renletro.reader;

import android.bluetooth.BluetoothSocket;

import com.renletro.apdu.Apdu;
import com.renletro.bluetooth.BluetoothClient;
import com.renletro.network.NetworkReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This thread runs during a connection with a remote device. It handles all
 * incoming and outgoing transmissions.
 */
class ConnectedThread extends Thread {
    private final BluetoothSocket socket;
    final BluetoothReaderConnection connection;

    /**
     * Starts every connection with a fresh response object. The BluetoothClient is built on the
     * same streams as pendingReader.
     */
    public ConnectedThread(BluetoothReaderConnection connection, BluetoothSocket socket) {
        this.connection = connection;
        EventLog.infoTagged(connection.tag, "create ConnectedThread");
        this.socket = socket;
        connection.response = new Apdu();

        try {
            connection.networkReader = NetworkReader.create(new DataInputStream(socket.getInputStream()), new DataOutputStream(socket.getOutputStream()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        connection.bluetoothClient = BluetoothClient.create(connection.networkReader.getInputStream(), connection.networkReader.getOutputStream());
    }

    public void cancel() {
        try {
            socket.close();
        } catch (IOException e) {
            EventLog.errorTagged(connection.tag, "close() of connect bluetoooth socket failed" + e.getMessage());
        }
    }

    public void write(Apdu packet) {
        try {
            synchronized (this) {
            }
            // Clearing the flag lets run() read the reply to this packet.
            connection.responseReceived = 0;
            connection.networkReader.send(packet);
        } catch (IOException e) {
            EventLog.errorTagged(connection.tag, "Exception during write" + e.getMessage());
        }
    }

    @Override
    public void run() {
        EventLog.infoTagged(connection.tag, "BEGIN mConnectedThread");
        // Loops while state is nonzero and idle is 1. While a response is flagged as received, it
        // spins without reading until write() clears the flag. A read error is printed and
        // ends the loop.
        while (connection.state != 0 && connection.idle == 1) {
            if (connection.responseReceived == 1) {
                continue;
            } else {
                try {
                    connection.networkReader.receive(connection.response);
                    connection.responseReceived = 1;
                    connection.setState(3);
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

}
