package com.renletro.model;

import android.os.Environment;

/**
 * How the card of a bank-card transaction was entered, and the folder its files (signatures) go to.
 */
public enum EmvEventType {
    MAG, ICC, PICC;

    public static String rootPath = Environment.getExternalStorageDirectory().getPath() + "/pos/";
}
