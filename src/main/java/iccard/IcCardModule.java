package iccard;

import java.util.concurrent.TimeUnit;

import cardreader.CardSlot;

/**
 * Contact IC card reader of a terminal: powers the card in a slot on (its ATR) and off, and sends
 * it APDUs.
 */
public interface IcCardModule {

    byte[] powerOn(CardSlot slot, IcCardType type);

    void powerOff(CardSlot slot, IcCardType type);

    /** Sends an APDU to the card in the slot; the answer is the response data and SW1 SW2. */
    byte[] call(CardSlot slot, IcCardType type, byte[] apdu, long timeout, TimeUnit timeUnit);
}
