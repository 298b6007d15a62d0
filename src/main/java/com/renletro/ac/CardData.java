package com.renletro.ac;

import android.content.Intent;

/**
 * Reads a card result that the PBOC service reports in an Intent: the card number and track 2.
 */
public class CardData {

    protected final Intent intent;

    public CardData(Intent intent) {
        this.intent = intent;
    }

    public String getPan() {
        return intent.getStringExtra("cardNo");
    }

    public String getTrack() {
        return intent.getStringExtra("track2");
    }
}
