package com.renletro.network;

import com.renletro.apdu.Apdu;
import com.renletro.protocol.MessageBuffer;
import com.renletro.reader.PacketSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * A PacketSocket on a socket or on a pair of streams; receive() gives a MessageBuffer for
 * message frames.
 */
public class NetworkReader extends PacketSocket {
    private volatile boolean running = true;
    private ReaderCallback callback;

    protected NetworkReader(Socket socket) {
        super(socket);
    }

    public static NetworkReader fromSocket(Socket socket, ReaderCallback callback, Object unused) {
        NetworkReader reader = new NetworkReader(socket);
        reader.callback = callback;
        return reader;
    }

    public static NetworkReader fromStreams(DataInputStream in, DataOutputStream out) {
        NetworkReader reader = new NetworkReader(null);
        reader.input = in;
        reader.output = out;
        return reader;
    }

    public static NetworkReader create(DataInputStream in, DataOutputStream out) {
        return fromStreams(in, out);
    }

    public Apdu receive() throws IOException {
        Apdu frame = receive(new Apdu());
        if (frame.isMessage()) {
            MessageBuffer message = new MessageBuffer();
            message.parse(frame.toBytes());
            if (callback != null) {
                callback.onReaderMessage(this, message);
            }
            return message;
        }
        return frame;
    }

    public DataInputStream getInputStream() {
        return input;
    }

    public DataOutputStream getOutputStream() {
        return output;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
