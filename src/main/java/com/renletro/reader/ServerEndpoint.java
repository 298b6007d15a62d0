package com.renletro.reader;

/**
 * Address of a reader server: host, data port, control (management) port, a label, and the
 * priority used to sort servers (the measured latency in ms, lower first).
 */
public class ServerEndpoint {
    private String label;
    private String host;
    private int port;
    private int controlPort;
    private int priority;

    public String getLabel() { return label; }
    public ServerEndpoint setLabel(String label) { this.label = label; return this; }
    public String getHost() { return host; }
    public ServerEndpoint setHost(String host) { this.host = host; return this; }
    public int getPort() { return port; }
    public ServerEndpoint setPort(int port) { this.port = port; return this; }
    public int getControlPort() { return controlPort; }
    public ServerEndpoint setControlPort(int controlPort) { this.controlPort = controlPort; return this; }
    public int getPriority() { return priority; }
    public ServerEndpoint setPriority(int priority) { this.priority = priority; return this; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerEndpoint)) {
            return false;
        }
        ServerEndpoint other = (ServerEndpoint) o;
        return port == other.port && (host == null ? other.host == null : host.equals(other.host));
    }

    @Override
    public int hashCode() {
        return (host == null ? 0 : host.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
