package com.renletro.reader;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one block of bytes to a host and closes the connection; failures are only logged.
 */
class SocketSender implements Runnable {
    private final String host;
    private final int port;
    private final byte[] data;

    SocketSender(String host, int port, byte[] data) {
        this.host = host;
        this.port = port;
        this.data = data;
    }

    @Override
    public void run() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException e) {
            EventLog.errorTagged("SocketSender", host + ":" + port + " " + e.getMessage());
        }
    }
}
