// part C stand-in for the card reader of the P2000 POS terminal (a device that cannot be had, its SDK
// not served by any registry). It finds no such terminal (isP2000Model() is false, so the NFC reader
// never selects it) and answers every card operation as the other terminal readers do when no card
// is in the slot.
package sunrise.pos;

import carddata.CardInfo;

import sunrise.wangpos.ReaderCallback;

public class ShengbenPosCardReader {
    private static final String NO_CARD = "-2";

    private ReaderCallback listener;

    /** True on the P2000 terminal only. */
    public boolean isP2000Model() {
        return false;
    }

    public boolean start() {
        return false;
    }

    public void setListener(ReaderCallback callback) {
        listener = callback;
    }

    /** Drops the listener again. */
    public void registerCallback() {
        listener = null;
    }

    public boolean isDeviceAvailable() {
        return false;
    }

    /** APDU to the card in the slot; null: no card answers. */
    public byte[] process(byte[] apdu) {
        return null;
    }

    public void finish() {
    }

    public String readCardNumber() {
        return CardInfo.FAILURE;
    }

    public CardInfo readCardAuthInfo() {
        CardInfo card = new CardInfo();
        card.status = NO_CARD;
        return card;
    }

    public int copyResultBytes(byte[] response) {
        return -1;
    }

    public String readCardAccount() {
        return NO_CARD;
    }

    public String readCardPhone() {
        return NO_CARD;
    }

    public String readCardVersion() {
        return NO_CARD;
    }

    public String readCardHolder() {
        return NO_CARD;
    }

    public String readCardCode() {
        return NO_CARD;
    }

    public String queryOrder(String serial) {
        return NO_CARD;
    }

    public String queryBalance(String keys) {
        return NO_CARD;
    }

    public boolean writeImsi(String imsi, String smsNumber) {
        return false;
    }
}
