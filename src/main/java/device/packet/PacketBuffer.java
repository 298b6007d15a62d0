/*
 * Mutable packet record with public fields whose arrays start at fixed sizes: header 16 bytes,
 * payload and response 20, reserved 2.
 */
package device.packet;

public class PacketBuffer {
    public byte status;
    public byte command;
    public byte errorCode;
    public byte sequence;
    public byte[] header = new byte[16];
    public int payloadLength;
    public byte checksum;
    public byte flags;
    public byte[] payload = new byte[20];
    public byte[] response = new byte[20];
    public byte[] reserved = new byte[2];

}
