package com.renletro.reader;

import com.renletro.apdu.Apdu;

/**
 * The CardReader that CardSession reads through: a Bluetooth SPP reader on a
 * BluetoothReaderConnection. The server's card commands (0xA4 read, 0xA5 write) pass to the
 * reader unchanged; reset() reports the connection state (3 = connected).
 */
public class BluetoothSppReader implements CardReader {
    private BluetoothReaderConnection connection;
    private ReaderStateListener stateListener;
    private String address;

    @Override
    public int open(String input) {
        address = input;
        close();
        connection = new BluetoothReaderConnection(stateListener);
        return connection.connect(input);
    }

    @Override
    public int open() {
        return address == null ? -1 : open(address);
    }

    @Override
    public int close() {
        return connection == null ? 0 : connection.disconnect();
    }

    @Override
    public int reset() {
        return connection == null ? 0 : connection.getState();
    }

    @Override
    public Apdu transceive(Apdu command) {
        return connection == null ? null : connection.sendAndWait(command);
    }

    /** The card's answer to reset: reader command 0x11. */
    @Override
    public Apdu getAtr() {
        return transceive(new Apdu().setCommand((byte) 0x11).setCheckCode((byte) 0x11));
    }

    @Override
    public Apdu sendCommand(Apdu cmd) {
        return transceive(cmd);
    }

    @Override
    public int getStatus() {
        return reset();
    }

    @Override
    public Apdu encrypt(Apdu apdu) {
        return transceive(apdu);
    }

    @Override
    public Apdu decrypt(Apdu apdu) {
        return transceive(apdu);
    }

    /** Opens the card and returns its identifier: reader command 0x90. */
    @Override
    public Apdu readUid() {
        return transceive(new Apdu().setCommand((byte) 0x90).setParam((byte) 0));
    }

    @Override
    public void setStateListener(ReaderStateListener stateListener) {
        this.stateListener = stateListener;
    }
}
