package com.newland.mtypex.nseries;

import java.net.InetAddress;

import config.TerminalConfig;
import connector.ConnectorType;

/**
 * Connection settings of the terminal built into an N-series POS: it is reached over TCP at the
 * host and port of the settings newland.k21.host (this machine when unset) and newland.k21.port.
 * Without a port nothing is reached, so a device that is no N-series POS fails to connect.
 */
public class NSeriesConfig extends TerminalConfig {

    public NSeriesConfig() {
        super(ConnectorType.SOCKET, System.getProperty("newland.k21.host", InetAddress.getLoopbackAddress().getHostAddress()),
                Integer.getInteger("newland.k21.port", 0));
    }
}
