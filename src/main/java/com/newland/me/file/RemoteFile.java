/*
 * Presents a file on the device as a DeviceStream by sending file instructions over a
 * DeviceSession. The constructor opens the file and keeps its handle. Later calls send requests by
 * handle, except length, which asks by file name.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.DeviceSession;
import com.newland.mtypex.protocol.TransactionResult;
import device.io.DeviceStream;

import java.io.IOException;

public class RemoteFile implements DeviceStream {

	/**
	 * Set from the open reply; if the open fails the constructor throws, so no instance is left
	 * holding -1.
	 */
	int handle = -1;

	DeviceSession connection;

	String fileName;

	public RemoteFile(DeviceSession connection, String fileName) {
		this.connection = connection;
		this.fileName = fileName;
		TransactionResult resp = null;
		resp = connection.sendRequest(new OpenFileRequest(fileName, 1));

		if (!resp.isSuccess()) {
			throw new RuntimeException(resp.getErrorMessage());
		}

		OpenFileResponse file = (OpenFileResponse) resp;

		handle = file.getHandle();

	}

	@Override
	public int getCapacity() {
		return ((PositionResponse) connection.sendRequest(new PositionRequest(
				handle))).getPosition();
	}

	@Override
	public void close() throws IOException {
		connection.sendRequest(new CloseFileRequest(handle));
	}

	@Override
	public int getHandler() {
		return handle;
	}

	@Override
	public String getName() {
		return fileName;
	}

	@Override
	public int length() {
		return ((FileLengthResponse) connection.sendRequest(new FileLengthRequest(
				fileName))).getLength();
	}

	@Override
	public int read(byte[] data) {
		// Copies the reply into the start of the caller's buffer and returns how many bytes came
		// back, which can be fewer than asked.
		byte[] readData = ((ReadResponse) connection.sendRequest(new ReadRequest(
				handle, data.length))).getData();
		System.arraycopy(readData, 0, data, 0, readData.length);
		return readData.length;
	}

	@Override
	public void write(byte[] data) {
	}

	@Override
	public void setMode(int mode) {
		// Sends the given value as the seek offset, with seek mode 1.
		connection.sendRequest(new SeekRequest(handle, mode, 1));
	}

}
