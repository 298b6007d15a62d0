// part C stand-in for the reader server (the vendor's SAM decoding service the readers talk to
// over sockets; it cannot be had). A plain server on this machine: it speaks the SDK's frame
// protocol (PacketSocket frames carrying Apdu frames), logs accounts in, answers the server-list
// and latency requests, and during a read asks the reader for the card's data (0xA4) and returns
// it as the final result (0xF2): 3 header bytes, the 256-byte text block, a pad byte, the photo
// length (2 bytes, low first) and the photo. Its address is whatever the test or setting gives
// the SDK (ReaderServerManager / ReaderInfo); it listens on 127.0.0.1 only.
package com.renletro.server;

import com.renletro.apdu.Apdu;
import com.renletro.network.NetworkReader;
import com.renletro.protocol.MessageBuffer;
import com.renletro.r.JsonArray;
import com.renletro.r.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class ReaderServer implements Runnable {
    public static final byte LOGIN = 0x01;
    public static final byte LIST = 0x02;
    public static final byte PING = 0x06;
    public static final byte OPEN = (byte) 0x90;
    public static final byte READ = (byte) 0xA4;
    public static final byte RESULT = (byte) 0xF2;
    /** Reply status for a refused account. */
    public static final byte REFUSED = 2;

    private final ServerSocket socket;
    private final Map<String, String> accounts = new HashMap<>();
    private final java.util.List<Socket> clients = new java.util.ArrayList<>();
    private volatile boolean running = true;

    public ReaderServer() throws IOException {
        socket = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this, "reader-server");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Accounts this server accepts: account name to password. */
    public void addAccount(String account, String password) {
        accounts.put(account, password);
    }

    /** Stops listening and drops every open connection. */
    public void close() throws IOException {
        running = false;
        socket.close();
        synchronized (clients) {
            for (Socket c : clients) {
                c.close();
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                final Socket client = socket.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                Thread t = new Thread(() -> serve(client), "reader-server-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        NetworkReader channel = NetworkReader.fromSocket(client, null, null);
        boolean loggedIn = false;
        try {
            while (running) {
                Apdu request = channel.receive();
                byte cmd = request.getCommand();
                if (cmd == (byte) -1) {
                    break;
                }
                if (cmd == LOGIN || cmd == LIST) {
                    MessageBuffer message = (MessageBuffer) request;
                    String password = accounts.get(String.valueOf(message.get("ACCESS_ACCOUNT")));
                    loggedIn = password != null && password.equals(String.valueOf(message.get("ACCESS_PASSWORD")));
                    MessageBuffer reply = new MessageBuffer();
                    reply.setCommand(cmd);
                    reply.setCheckCode(loggedIn ? 0 : REFUSED);
                    if (cmd == LIST && loggedIn) {
                        JsonObject self = new JsonObject();
                        self.put("IP", "127.0.0.1");
                        self.put("PORT", getPort());
                        self.put("MANAGE_PORT", getPort());
                        JsonArray services = new JsonArray();
                        services.add(self);
                        reply.put("SERVICES", services);
                    }
                    channel.send(reply);
                } else if (cmd == PING) {
                    channel.send(new MessageBuffer().put("SEND_TIME", ((MessageBuffer) request).get("SEND_TIME")).setType(PING));
                } else if (!loggedIn) {
                    channel.send(new Apdu().setCommand(cmd).setCheckCode(REFUSED));
                } else if (cmd == OPEN) {
                    // the card is open: ask the reader for the card's data
                    channel.send(new Apdu().setCommand(READ).setData(request.getData()));
                } else if (cmd == READ) {
                    channel.send(result(request));
                } else {
                    channel.send(new Apdu().setCommand(cmd).setCheckCode((byte) -1));
                }
            }
        } catch (IOException e) {
            // client gone
        } finally {
            channel.close(false);
        }
    }

    /** The card's data (256-byte text block then the photo) as the final 0xF2 result. */
    private static Apdu result(Apdu cardReply) {
        byte[] card = cardReply.getData();
        if (cardReply.getStatus() != 0 || card.length < 256) {
            return new Apdu().setCommand(RESULT).setCheckCode((byte) -1);
        }
        int photoLen = card.length - 256;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[3], 0, 3);
        out.write(card, 0, 256);
        out.write(0);
        out.write(photoLen & 0xFF);
        out.write((photoLen >> 8) & 0xFF);
        out.write(card, 256, photoLen);
        return new Apdu().setCommand(RESULT).setData(out.toByteArray());
    }
}
