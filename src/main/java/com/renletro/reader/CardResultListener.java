package com.renletro.reader;

import carddata.CardResult;

/**
 * Told of a read card: first its text block and photo, then the whole result; onFinished gets
 * the time the read took (-1 when it failed).
 */
public interface CardResultListener {
    void onTextData(byte[] textData);

    void onPhoto(byte[] photo);

    void onCardResult(CardResult result);

    void onFinished(long elapsed);
}
