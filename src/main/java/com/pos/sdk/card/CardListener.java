package com.pos.sdk.card;

/**
 * Interface definition for receiving card events.
 */

public interface CardListener
{
    /**
     * Called on the handler's looper thread while the listener list is locked.
     */
    void onInfo(CardManager manager, int event, int flags);

    void onError(CardManager manager, int error, int extra);

    void onCardDetected(CardManager manager, int state);
}
