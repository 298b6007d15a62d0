/*
 * Delivers card events queued by CardEventForwarder to every registered CardListener on the thread
 * of the Looper given at construction. The message code selects the callback: 1 calls onInfo with
 * arg1 and arg2, 2 calls onError with arg1 and arg2, and 3 calls onCardDetected with arg1 only,
 * while any other code is ignored. The listener list is read from outerManager, but the manager
 * handed to each listener is the second constructor argument.
 */
package com.pos.sdk.card;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pos.PosLog;

import java.util.ArrayList;

/**
 * Handler that dispatches card events to the card manager's listeners.
 */
class CardEventHandler extends Handler {
    /**
     * Owner of the listeners list; its monitor is held for the whole dispatch loop, so other code
     * locking the same list waits until every listener has run.
     */
    final CardManager outerManager;
    private CardManager manager;

    public CardEventHandler(CardManager outerManager, CardManager manager, Looper looper) {
        super(looper);
        this.outerManager = outerManager;
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // info
                // Each loop walks a copy, so a listener may unregister itself from its callback;
                // listeners must not block for long or re-lock on another thread.
                synchronized (this.outerManager.listeners) {
                    // The cast requires listeners to be an ArrayList at runtime. A listener that
                    // throws is logged and skipped, so the remaining listeners still receive the
                    // event.
                    for (CardListener l : new ArrayList<CardListener>((ArrayList<CardListener>) this.outerManager.listeners)) {
                        try {
                            if (CardManager.debug)
                                PosLog.logDebug("PosCardManager", "onInfolistener= " + l);

                            l.onInfo(this.manager, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosCardManager", "Listener for onInfo failed", e);
                        }
                    }
                }
                break;
            case 2: // error
                synchronized (this.outerManager.listeners) {
                    for (CardListener l : new ArrayList<CardListener>((ArrayList<CardListener>) this.outerManager.listeners)) {
                        try {
                            if (CardManager.debug)
                                PosLog.logDebug("PosCardManager", "onError listener= " + l);

                            l.onError(this.manager, msg.arg1, msg.arg2);

                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosCardManager", "Listener for onError failed", e);
                        }
                    }
                    break;
                }
            case 3: // card detected
                synchronized (this.outerManager.listeners) {
                    for (CardListener l : new ArrayList<CardListener>((ArrayList<CardListener>) this.outerManager.listeners)) {
                        try {
                            if (CardManager.debug)
                                PosLog.logDebug("PosCardManager", "onCardDetected listener= " + l);

                            // Only arg1 is passed, because the forwarder always posts 0 as arg2
                            // for this code.
                            l.onCardDetected(this.manager, msg.arg1);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosCardManager", "Listener for onCardDetected failed", e);
                        }
                    }
                }
                break;
        }
    }
}
