/*
 * Contract shared by the reader backends: open and close, a card search reported through
 * NfcAdapter.ReaderCallback, and byte-array command exchange.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;

public interface CardReader {
    void open();

    byte[] transceive(byte[] data);

    boolean restartSearch();

    boolean isAvailable();

    boolean isConnected();

    void disconnect();

    void close();

    boolean startSearch(NfcAdapter.ReaderCallback callback);

    byte[] exchange(byte[] data);

    void setMode();
}
