/*
 * Runs on the looper passed in and turns each message into listener callbacks: the message's what
 * picks the callback, and arg1 and arg2 carry its codes. Listeners come from the first manager's
 * listeners collection, while the second manager is the one handed to each callback, so the two
 * can differ. Each pass copies the collection under its lock, then calls each listener in turn,
 * logging and skipping any that throws an Exception.
 */
package com.pos.sdk.emvcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

import pos.PosLog;

/**
 * Delivers EMV core events to the manager's registered listeners on the given looper.
 * Message codes: 1 = info, 2 = error, 3 = card detected.
 */
class EmvEventHandler extends Handler {
    /**
     * Owner of the listeners collection; its monitor guards every copy taken below.
     */
    final EmvCoreManager manager;
    /**
     * Passed to listeners as the manager argument; set in the constructor and not reassigned here.
     */
    private EmvCoreManager source;

    public EmvEventHandler(EmvCoreManager manager, EmvCoreManager source, Looper looper) {
        // Ties delivery to the given looper's thread, so callbacks run there.
        super(looper);
        this.manager = manager;
        this.source = source;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any what value other than 1, 2 or 3 is ignored.
        switch(msg.what) {
            case 1:
                // The list's lock is held for the whole pass, so every listener call runs while it
                // is held. Each pass walks a copy, so a listener may unregister itself from its callback.
                synchronized(this.manager.listeners) {
                    Iterator iterator = new ArrayList(this.manager.listeners).iterator();

                    while(true) {
                        // Returning ends handleMessage once the copy is used up, which keeps case
                        // 1 from running into case 2.
                        if (!iterator.hasNext()) {
                            return;
                        }

                        EmvCoreListener listener = (EmvCoreListener)iterator.next();

                        // A listener that throws an Exception is logged and the remaining ones
                        // still run; Errors are not caught and end the pass.
                        try {
                            // Debug logging is a static flag on EmvCoreManager, checked for each
                            // listener.
                            if (EmvCoreManager.debug) {
                                PosLog.logDebug("PosEmvCoreManager", "onInfo listener= " + listener);
                            }

                            // arg1 is the info code and arg2 its status.
                            listener.onInfo(this.source, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosEmvCoreManager", "Listener for onInfo failed", e);
                        }
                    }
                }
            case 2:
                synchronized(this.manager.listeners) {
                    Iterator iterator = new ArrayList(this.manager.listeners).iterator();

                    while(true) {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        EmvCoreListener listener = (EmvCoreListener)iterator.next();

                        try {
                            if (EmvCoreManager.debug) {
                                PosLog.logDebug("PosEmvCoreManager", "onError listener= " + listener);
                            }

                            // arg1 is the error code and arg2 its status.
                            listener.onError(this.source, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosEmvCoreManager", "Listener for onError failed", e);
                        }
                    }
                }
            case 3:
                synchronized(this.manager.listeners) {
                    Iterator iterator = new ArrayList(this.manager.listeners).iterator();

                    // Unlike cases 1 and 2, this loop ends normally and control continues into
                    // default, which does nothing.
                    while(iterator.hasNext()) {
                        EmvCoreListener listener = (EmvCoreListener)iterator.next();

                        try {
                            if (EmvCoreManager.debug) {
                                PosLog.logDebug("PosEmvCoreManager", "onCardDetected listener= " + listener);
                            }

                            // Only arg1 is used, as the detection result; arg2 is not read.
                            listener.onCardDetected(this.source, msg.arg1);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosEmvCoreManager", "Listener for onCardDetected failed", e);
                        }
                    }
                }
            default:
        }
    }
}
