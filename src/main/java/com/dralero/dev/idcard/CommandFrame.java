/*
 * Builds a framed command packet in toBytes: a fixed five-byte header, a two-byte big-endian
 * length, the command byte, the data bytes and a one-byte XOR check.
 */
package com.dralero.dev.idcard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CommandFrame {

	public static final byte ADDRESS_BROADCAST = 0x7F;
	public static final int BAUD_RATE = 115200;
	public static final byte TYPE_CMD = 0x04;

	private byte command = 0;
	private byte[] data = new byte[0];

	public CommandFrame() {
	}

	/**
	 * The first byte becomes the command and the rest are copied into data; with no arguments the
	 * command stays 0 and data stays empty.
	 */
	public CommandFrame(byte... contents) {
		if (contents.length >= 1) {
			command = contents[0];
		}
		if (contents.length > 1) {
			this.data = new byte[contents.length - 1];
			for (int i = 1; i < contents.length; i++) {
				this.data[i - 1] = contents[i];
			}
		}

	}

	public byte getCommand() {
		return command;
	}

	public byte[] toBytes() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			// write flag
			bos.write(new byte[] { (byte) 0xaa, (byte) 0xaa, (byte) 0xaa, (byte) 0x96, (byte) 0x69 });
			// write body length
			int len = data.length + 1;
			// The length counts the command byte too, so command 0x30 with no data gives 00 01;
			// lengths above 65535 lose their high bits.
			byte bh = (byte) (len >> 8);
			bos.write(bh);
			byte bl = (byte) (len & 0xff);
			bos.write(bl);
			// write command
			bos.write(command);

			// calculate XOR
			byte XOR = 0;
			// The check covers both length bytes, the command and the data, but not the header;
			// for that example it is 0x00^0x01^0x30 = 0x31.
			XOR ^= bh;
			XOR ^= bl;
			XOR ^= command;
			// write body
			bos.write(data);
			for (byte b : data) {
				XOR ^= b;
			}

			// write XOR
			bos.write(XOR);

		} catch (IOException e) {
			e.printStackTrace();
		}

		byte[] result = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public byte[] getData() {
		return data;
	}

	public void setCommand(byte command) {
		this.command = command;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
