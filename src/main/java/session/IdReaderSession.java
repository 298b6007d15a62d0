package session;

import android.nfc.tech.NfcB;

import java.io.IOException;

/**
 * The link to an identity card on the phone's NFC reader (ISO 14443-B). status tells how the card
 * answered the first, empty frame: 0 with data (it is ready to be read), -1 with a status word only
 * (its file has to be selected first).
 */
public class IdReaderSession {
    private final NfcB card;
    private int status;

    public IdReaderSession(NfcB card) {
        this.card = card;
    }

    /** Sends one frame to the card and returns its answer. */
    public byte[] exchange(byte[] frame) throws IOException {
        return card.transceive(frame);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The card's identifier (its PUPI). */
    public byte[] getId() {
        return card.getTag().getId();
    }
}
