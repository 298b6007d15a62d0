// part C stand-in for the card reader of the POS terminal that NfcIdCardReader tries after the
// WangPOS and Newland ones (a device that cannot be had, its SDK not served by any registry). It finds
// no such terminal (detect() is false, so the NFC reader never selects it) and answers every card
// operation as the other terminal readers do when no card is in the slot.
package terminal;

import carddata.CardInfo;

import sunrise.wangpos.ReaderCallback;

public class TerminalReader {
    private static final String NO_CARD = "-2";

    private ReaderCallback listener;

    /** True on the terminal only. */
    public boolean detect() {
        return false;
    }

    public void start() {
    }

    public void setCardListener(ReaderCallback callback) {
        listener = callback;
    }

    public boolean isReady() {
        return false;
    }

    /** APDU to the card in the slot; null: no card answers. */
    public byte[] process(byte[] apdu) {
        return null;
    }

    public void finish() {
    }

    public String queryStatus() {
        return CardInfo.FAILURE;
    }

    public CardInfo readCardInfo() {
        CardInfo card = new CardInfo();
        card.status = NO_CARD;
        return card;
    }

    public int readCardInto(byte[] response) {
        return -1;
    }

    public String queryCpuInfo() {
        return NO_CARD;
    }

    public String queryDeviceInfo() {
        return NO_CARD;
    }

    public String queryCardId() {
        return NO_CARD;
    }

    public String queryIdInfo() {
        return NO_CARD;
    }

    public String queryCardSerial() {
        return NO_CARD;
    }

    public String queryByIndex(String serial) {
        return NO_CARD;
    }

    public String queryByKey(String keys) {
        return NO_CARD;
    }

    public boolean writeImsiAndSms(String imsi, String smsNumber) {
        return false;
    }
}
