package com.renletro.ac;

import android.content.Intent;

/**
 * A card result that the PBOC service returns (onReturn).
 */
public class CardSwipeData extends CardData {

    public CardSwipeData(Intent intent) {
        super(intent);
    }
}
