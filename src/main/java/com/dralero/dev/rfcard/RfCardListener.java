/*
 * Callback for a detected card's type and tag, and for its removal.
 */
package com.dralero.dev.rfcard;

import android.nfc.Tag;

public interface RfCardListener {
    void onCardDetected(int cardType, Tag tag);
    void onCardRemoved();
}
