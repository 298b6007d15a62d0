/*
 * Declares a byte-level channel to a device: reads, packet writes, command send and receive,
 * two-way transfer and exchange, plus timeout, state, status and flush control. Every method
 * returns an int.
 */
package device3;

import device.packet.PacketBuffer;

public interface DeviceChannel {
    int read(int length, byte[] buffer);

    int available();

    int writePackets(PacketBuffer[] packets, int offset, int length);

    int send(byte command, byte[] data, int length);

    int receive(byte[] buffer, int length);

    int transfer(int mode, byte[] input, int inputLength, byte[] output, int outputLength);

    int setTimeout(int timeout);

    int getState();

    int getStatus(int[] status);

    int exchange(byte command, byte[] request, byte[] response);

    int flush();

    /**
     * Takes a char source, a byte array, a start index, a length and a mode, and returns an int
     * like every other method here.
     */
    int convert(char[] chars, byte[] bytes, int start, int length, int mode);
}
