package com.newland.me.connection;

import android.content.Context;

import com.newland.mtypex.dispatch.ChannelFactory;
import com.newland.mtypex.dispatch.FrameChannel;
import com.newland.mtypex.dispatch.MessageChannel;

import java.net.InetSocketAddress;
import java.net.Socket;

import config.TerminalConfig;
import connector.ConnectorType;

/**
 * Opens a frame channel over TCP to the terminal at the configured host and port.
 */
public class SocketChannelFactory implements ChannelFactory {

    @Override
    public ConnectorType[] getConnectorTypes() {
        return new ConnectorType[]{ConnectorType.SOCKET};
    }

    @Override
    public MessageChannel createConnection(Context context, TerminalConfig para) throws Exception {
        if (para.getConnectorType() != ConnectorType.SOCKET) {
            throw new IllegalArgumentException("not supported connector:" + para.getConnectorType());
        }
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(para.getAddress(), para.getPort()), para.getTimeoutMillis());
        socket.setTcpNoDelay(true);
        return new FrameChannel(para.getAddress() + ":" + para.getPort(), socket.getInputStream(),
                socket.getOutputStream(), socket);
    }
}
