/*
 * Carries the outcome of a card search: which card types were found, the contactless card option,
 * any raw data, and an enabled flag, all set once through the constructor.
 */
package app.cardreader;

import rfcard.RFCardType;

public class CardReadResult {
    /**
     * The true initializer is always overwritten, because the only constructor assigns this field
     * from its argument.
     */
    private boolean enabled = true;
    private CardType[] cardTypes;
    private RFCardType options;
    private byte[] data;

    public CardReadResult(CardType[] cardTypes, RFCardType options, boolean enabled,
                          byte[] data) {
        this.cardTypes = cardTypes;
        this.options = options;
        this.enabled = enabled;
        this.data = data;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show up in this result.
     */
    public CardType[] getCardTypes() {
        return cardTypes;
    }

    public RFCardType getOptions() {
        return options;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isEnabled() {
        return enabled;
    }


}
