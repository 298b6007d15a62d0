package cardreader;

/**
 * Card slots of the reader: contact IC slots, SAM slots and the contactless A/B cards.
 */
public enum CardSlot {
    IC1, IC2, IC3, SAM1, SAM2, SAM3, ACARD, BCARD
}
