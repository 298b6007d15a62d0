package sunrise.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import carddata.CardResult;

/**
 * NFC身份证阅读器: finds the card with the phone's NFC reader and reads it through the reader servers.
 */
public interface NfcCardReader {
    boolean enableReaderMode(NfcAdapter.ReaderCallback callback);

    /** Takes the card that the NFC reader found; true when it is connected. */
    boolean checkTag(Tag tag);

    void setAccount(String imei);

    void configureServers(String primaryHost, int primaryPort, String secondaryHost, int secondaryPort);

    /** Reads the card that checkTag took; waits at most 10 s. */
    CardResult readCard();

    CardResult getResult2();

    void connect2();

    void reset();

    String getDeviceId();

    int getFailCode();

    void disconnect();
}
