/*
 * Callback interface through which a card reader reports results and events, fetches context and
 * response bytes, and encrypts or decrypts data.
 */
package com.renletro.idcard;

import android.content.Context;
import com.renletro.reader.ReaderInfo;
import carddata.CardResult;

public interface ReaderHost {
    void setResult(int result);

    byte[] getResponse();

    ReaderInfo getReaderListener();

    Context getContext();

    int getReaderFailCode();

    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);

    void onEvent(int event, Object data);

    void postResult(CardResult cardResult);
}
