package sunrise.jiebaopos;

import com.pos.sdk.card.CardManager;
import com.pos.sdk.utils.PosByteArray;

/**
 * The card the terminal's card service detected: its ATR and APDU exchange.
 */
class PosCardSession {
    private final CardManager cardManager;

    PosCardSession(CardManager cardManager) {
        this.cardManager = cardManager;
    }

    /** The card's ATR, or null when no card answers. */
    byte[] getAtr() {
        PosByteArray atr = new PosByteArray();
        return cardManager.getAtr(atr) == 0 ? atr.buffer : null;
    }

    /** Sends an APDU; the answer is the response data followed by SW1 SW2, or null without a card. */
    byte[] transmit(byte[] apdu) {
        PosByteArray data = new PosByteArray();
        PosByteArray status = new PosByteArray();
        if (cardManager.exchangeApdu(apdu, apdu.length, data, status) != 0 || status.buffer == null) {
            return null;
        }
        if (data.buffer == null) {
            return status.buffer;
        }
        byte[] answer = new byte[data.buffer.length + status.buffer.length];
        System.arraycopy(data.buffer, 0, answer, 0, data.buffer.length);
        System.arraycopy(status.buffer, 0, answer, data.buffer.length, status.buffer.length);
        return answer;
    }
}
