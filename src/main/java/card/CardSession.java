package card;

import rfcard.RFCardType;

/**
 * A contactless card found in the field: its type, serial number (UID) and ATQA.
 */
public class CardSession {

    private final RFCardType cardType;
    private final byte[] serialNumber;
    private final byte[] atqa;

    public CardSession(RFCardType cardType, byte[] serialNumber, byte[] atqa) {
        this.cardType = cardType;
        this.serialNumber = serialNumber;
        this.atqa = atqa;
    }

    public RFCardType getCardType() {
        return cardType;
    }

    public byte[] getSerialNumber() {
        return serialNumber;
    }

    public byte[] getAtqa() {
        return atqa;
    }
}
