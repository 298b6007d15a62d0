package cardreader;

/**
 * State of a contact card slot.
 */
public enum CardState {
    NO_CARD, CARD_INSERTED, CARD_POWERED
}
