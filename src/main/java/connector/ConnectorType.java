package connector;

/**
 * How the SDK reaches the terminal.
 */
public enum ConnectorType {
    /** a TCP connection to host:port (a terminal bridged onto the network, or a stand-in) */
    SOCKET,
    BLUETOOTH,
    USB,
    AUDIOPORT
}
