package config;

import connector.ConnectorType;

/**
 * Where and how to connect to a terminal.
 */
public class TerminalConfig {

    private final ConnectorType connectorType;
    private final String address;
    private final int port;
    private int timeoutMillis = 10000;

    /**
     * @param address host name (SOCKET) or device address (BLUETOOTH/USB)
     * @param port    TCP port, for SOCKET
     */
    public TerminalConfig(ConnectorType connectorType, String address, int port) {
        this.connectorType = connectorType;
        this.address = address;
        this.port = port;
    }

    public ConnectorType getConnectorType() {
        return connectorType;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
