/*
 * Declares many single-argument send calls over byte or byte[], plus release; every method may
 * throw a checked Exception.
 */
package device;

public interface CommandSender {
    void sendPacket(byte[] data) throws Exception;
    /**
     * Because sendCommand is varargs, callers can pass separate bytes, an existing byte[], or no
     * arguments at all, which passes an empty array; sendMessage works the same way.
     */
    void sendCommand(byte... data) throws Exception;
    void sendAck(byte[] data) throws Exception;
    void sendRaw(byte[] data) throws Exception;
    void sendByte(byte value) throws Exception;
    void send(byte[] data) throws Exception;
    void writeBuffer(byte[] data) throws Exception;
    void sendFrame(byte[] data) throws Exception;
    void sendChunk(byte[] data) throws Exception;
    void sendMessage(byte... data) throws Exception;
    void release() throws Exception;
    void sendFlag(byte flag) throws Exception;
}
