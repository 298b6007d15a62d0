package card;

/**
 * Card reader that can also select the card in the field.
 */
public interface SimpleCardReader extends CardReader {

    CardSession selectCard();
}
