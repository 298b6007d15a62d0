// Stand-in for the POS system service's EMV core ("com.pos.service.emvcore"), reached by
// com.pos.sdk.emvcore.EmvCoreManager. It implements the PosEmvCore calls the manager makes: the
// listener, reset and abort, QPboc parameters, terminal info, card detection (runStep 1) with a
// timeout, and track 2 of the detected card. Other PosEmvCore calls are refused.
package com.pos.service;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.pos.sdk.emvcore.EmvCoreManager;
import com.pos.sdk.emvcore.PosEmvCore;
import com.pos.sdk.emvcore.PosEmvCoreListener;
import com.pos.sdk.emvcore.PosEmvCoreListenerStub;
import com.pos.sdk.emvcore.PosEmvQPbocParam;
import com.pos.sdk.emvcore.PosTermInfo;

import java.lang.reflect.Proxy;

public class PosEmvCoreService extends Binder {
    /** Error reported through the listener's onEvent when detection times out. */
    public static final int ERROR_TIMEOUT = 1;

    private final PosTerminal terminal;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PosEmvCoreListener listener;
    private PosEmvQPbocParam qPbocParam = new PosEmvQPbocParam();
    private PosTermInfo termInfo = new PosTermInfo();
    private int timeoutMs;
    private int detectMode;
    private PosCard detected;
    private final Runnable timeout = () -> {
        synchronized (this) {
            detectMode = 0;
            send(2, ERROR_TIMEOUT, 0);
        }
    };

    PosEmvCoreService(PosTerminal terminal) {
        this.terminal = terminal;
        PosEmvCore core = (PosEmvCore) Proxy.newProxyInstance(PosEmvCore.class.getClassLoader(),
                new Class<?>[]{PosEmvCore.class}, (proxy, method, args) -> call(method.getName(), args));
        attachInterface(core, PosEmvCore.class.getName());
    }

    private synchronized Object call(String name, Object[] args) {
        switch (name) {
            case "asBinder":
                return this;
            case "setListener":
                PosEmvCoreListener l = (PosEmvCoreListener) args[0];
                listener = PosEmvCoreListenerStub.asInterface(new RemoteBinder(l.asBinder()));
                return null;
            case "removeListener":
                listener = null;
                return null;
            case "reset":
            case "abort":
                detectMode = 0;
                detected = null;
                handler.removeCallbacks(timeout);
                return null;
            case "getQPbocParam":
                return qPbocParam;
            case "setQPbocParam":
                qPbocParam = (PosEmvQPbocParam) args[0];
                return 0;
            case "getTermInfo":
                return termInfo;
            case "setTermInfo":
                termInfo = (PosTermInfo) args[0];
                return null;
            case "setTimeout":
                timeoutMs = (Integer) args[0];
                return null;
            case "runStep":
                if ((Integer) args[0] != EmvCoreManager.STEP_DETECT_CARD) {
                    return -1;
                }
                detectMode = (Integer) args[1];
                if (!cardArrived() && timeoutMs > 0) {
                    handler.postDelayed(timeout, timeoutMs);
                }
                return 0;
            case "getTrack2":
                return detected == null ? null : detected.getTrack(2);
            case "getTagBytes":
                return null; // the stand-in keeps no EMV tags
            case "toString":
                return "PosEmvCore stand-in";
            case "hashCode":
                return System.identityHashCode(this);
            case "equals":
                return args[0] == this;
            default:
                throw new UnsupportedOperationException("PosEmvCore." + name + " is not served by the stand-in");
        }
    }

    /** Reports the present card to a running detection that asked for its type. */
    synchronized boolean cardArrived() {
        PosCard card = terminal.getCard();
        // the mask asks 1 = IC, 2 = magnetic stripe, 4 = contactless; a card reports its PosCard type
        int wanted = (detectMode & 1) | ((detectMode & 2) != 0 ? PosCard.TYPE_MAG : 0) | ((detectMode & 4) != 0 ? PosCard.TYPE_PICC : 0);
        if (detectMode == 0 || card == null || (card.type & wanted) == 0) {
            return false;
        }
        detectMode = 0;
        detected = card;
        handler.removeCallbacks(timeout);
        send(3, card.type, 0);
        return true;
    }

    /** 1 = onInfo, 2 = onEvent (error), 3 = onNotify (card detected). */
    private void send(int what, int arg1, int arg2) {
        if (listener == null) {
            return;
        }
        try {
            if (what == 1) {
                listener.onInfo(arg1, arg2);
            } else if (what == 2) {
                listener.onEvent(arg1, arg2);
            } else {
                listener.onNotify(arg1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
