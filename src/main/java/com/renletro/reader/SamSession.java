package com.renletro.reader;

import com.renletro.apdu.Apdu;
import com.renletro.network.NetworkReader;
import com.renletro.protocol.MessageBuffer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One card-reading session with a reader server, whose SAM decodes the card: connect() logs in
 * with the account, then each transmit() hands the card's last reply to the server and returns
 * the server's next frame (a command for the card reader, or a final result 0xF2, 0xF3, 0xF4).
 */
public class SamSession {
    /** Login command of the reader server protocol. */
    static final byte LOGIN = 0x01;

    private final ReaderStateListener listener;
    private ServerEndpoint server;
    private Socket socket;
    private NetworkReader channel;
    private long startTime = -1;

    public SamSession(ReaderStateListener listener) {
        this.listener = listener;
    }

    public ServerEndpoint getServer() {
        return server;
    }

    public void setServer(ServerEndpoint server) {
        this.server = server;
    }

    /** Time the login finished, -1 before. */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Logs in on the current server. Returns 0 on success, a positive code when the server
     * refuses the account or device (its reply status), -1 when the server cannot be reached.
     */
    public int connect(ReaderInfo info) {
        release();
        if (server == null) {
            return -1;
        }
        try {
            socket = new Socket();
            socket.setSoTimeout(7000);
            socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), 4000);
            channel = NetworkReader.fromSocket(socket, null, null);
            MessageBuffer login = new MessageBuffer()
                    .put("ACCESS_ACCOUNT", info.getAddress())
                    .put("ACCESS_PASSWORD", info.getToken())
                    .put("DEVICE_SN", info.getSession())
                    .put("APP_ID", info.getReaderId());
            login.setCommand(LOGIN);
            channel.send(login);
            Apdu reply = channel.receive();
            int status = reply.getStatus() & 0xFF;
            if (status != 0) {
                release();
                return status;
            }
            startTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onStateChanged(5);
            }
            return 0;
        } catch (IOException e) {
            EventLog.errorTagged("SamSession", "connect " + server + ": " + e.getMessage());
            release();
            return -1;
        }
    }

    /**
     * Sends the card's reply to the server and returns the server's next frame. A lost
     * connection gives a frame with status -1.
     */
    public Apdu transmit(Apdu cardReply) {
        try {
            if (channel == null) {
                throw new IOException("not connected");
            }
            channel.send(cardReply);
            return channel.receive();
        } catch (IOException e) {
            EventLog.errorTagged("SamSession", "transmit: " + e.getMessage());
            release();
            return new Apdu().setCommand(cardReply == null ? 0 : cardReply.getCommand()).setCheckCode((byte) -1);
        }
    }

    public void release() {
        if (channel != null) {
            channel.close(false);
            channel = null;
        }
        socket = null;
    }
}
