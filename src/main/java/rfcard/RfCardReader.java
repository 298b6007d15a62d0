package rfcard;

import cardreader.CardSlot;

import java.util.concurrent.TimeUnit;

/**
 * Chip card reader (contact and contactless slots): powers a card up and exchanges APDUs with it.
 */
public interface RfCardReader {

    /** Powers up the first of the slots that holds a card. */
    PowerUpResult powerUp(CardSlot[] slots, long timeout, TimeUnit timeUnit);

    /** READ RECORD of the powered card (SFI 1); the record number is given as its BCD byte. */
    byte[] readRecord(byte[] record, long timeout, TimeUnit timeUnit);

    /** Operating mode of the reader, kept for the next power-up. */
    void setMode(int mode);
}
