// Stand-in for the POS system service's card service ("com.pos.service.card"), reached by
// com.pos.sdk.card.CardManager. It answers from the PosCard the test presents on its PosTerminal:
// detection, ATR/UID, APDU exchange and magnetic stripe tracks. Callbacks go back through a
// RemoteBinder, so the SDK's callback proxy and stub run as between two processes.
package com.pos.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.pos.sdk.card.PosCardCallback;
import com.pos.sdk.card.PosCardCallbackStub;
import com.pos.sdk.card.PosCardInfo;
import com.pos.sdk.card.PosCardServiceStub;
import com.pos.sdk.utils.PosByteArray;

import java.util.List;

public class PosCardService extends PosCardServiceStub {
    /** Return codes: success, no card present, card type not asked for, detection already running. */
    public static final int OK = 0;
    public static final int ERR_NO_CARD = -1;
    public static final int ERR_WRONG_TYPE = -2;
    public static final int ERR_BUSY = -3;
    /** Error reported through onTransactionFailed when detection times out. */
    public static final int ERROR_TIMEOUT = 1;

    private final PosTerminal terminal;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PosCardCallback callback;
    private int detectMask;
    private int detectTimeoutMs;
    private final Runnable timeout = () -> fail(ERROR_TIMEOUT);

    PosCardService(PosTerminal terminal) {
        this.terminal = terminal;
    }

    @Override
    public synchronized void setCallback(PosCardCallback b) {
        callback = b == null ? null : PosCardCallbackStub.asInterface(new RemoteBinder(b.asBinder()));
    }

    @Override
    public synchronized void removeCallback(PosCardCallback b) {
        callback = null;
    }

    /** Detects a card of the types in mask; without one, waits for the terminal's next card. */
    @Override
    public synchronized int startDetection(int mask, Bundle options, IBinder token) {
        if (detectMask != 0) {
            return ERR_BUSY;
        }
        detectMask = mask;
        if (!cardArrived() && detectTimeoutMs > 0) {
            handler.postDelayed(timeout, detectTimeoutMs);
        }
        return OK;
    }

    /** Called by the terminal when a card is presented; true if a detection took it. */
    synchronized boolean cardArrived() {
        PosCard card = terminal.getCard();
        if (detectMask == 0 || card == null || (card.type & detectMask) == 0) {
            return false;
        }
        detectMask = 0;
        handler.removeCallbacks(timeout);
        notifyCallback(card.type, true);
        return true;
    }

    private synchronized void fail(int error) {
        detectMask = 0;
        notifyCallback(error, false);
    }

    private void notifyCallback(int value, boolean detected) {
        if (callback == null) {
            return;
        }
        try {
            if (detected) {
                callback.onCardDetected(value);
            } else {
                callback.onTransactionFailed(value, 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized int unregisterListener(IBinder b) {
        detectMask = 0;
        handler.removeCallbacks(timeout);
        return OK;
    }

    @Override
    public void selectApp(String s) {
        terminal.parameters.set("app-id", s);
    }

    @Override
    public String getParameters() {
        return terminal.parameters.flatten();
    }

    @Override
    public int listCards(List cards) {
        PosCard card = terminal.getCard();
        if (card != null) {
            cards.add(new PosCardInfo(card.type, 0, 1, card.atr, card.atr));
        }
        return cards.size();
    }

    @Override
    public int getCardInfo(int type, PosCardInfo info) {
        PosCard card = terminal.getCard();
        if (card == null) {
            return ERR_NO_CARD;
        }
        info.cardType = card.type;
        info.status = 1;
        info.serialNumber = card.atr;
        info.atr = card.atr;
        return OK;
    }

    /** value is the detection timeout in milliseconds (0 = none). */
    @Override
    public int configure(Bundle b, int value) {
        detectTimeoutMs = value;
        return OK;
    }

    @Override
    public int setOptions(int type, Bundle b) {
        return OK;
    }

    /** 1 while a card is present, 0 otherwise. */
    @Override
    public int getState() {
        return terminal.getCard() != null ? 1 : 0;
    }

    @Override
    public int getCount(Bundle b) {
        return terminal.getCard() != null ? 1 : 0;
    }

    /** Sends apdu to the present card; response gets the data and status the status word. */
    @Override
    public int exchangeApdu(byte[] apdu, PosByteArray response, PosByteArray status) {
        PosCard card = terminal.getCard();
        if (card == null || (card.type & (PosCard.TYPE_ICC | PosCard.TYPE_PICC)) == 0) {
            return ERR_NO_CARD;
        }
        byte[] full = card.exchange(apdu);
        byte[] data = new byte[full.length - 2];
        System.arraycopy(full, 0, data, 0, data.length);
        response.setData(data.length > 0 ? data : null);
        status.setData(new byte[]{full[full.length - 2], full[full.length - 1]});
        return OK;
    }

    @Override
    public int transceive(int type, int mode, byte[] data, byte[] response) {
        return terminal.getCard() != null ? OK : ERR_NO_CARD;
    }

    /** For CARD_TYPE_MAG: the tracks of the present card, each as "track number, length, data". */
    @Override
    public int readCardData(int type, PosByteArray data) {
        PosCard card = terminal.getCard();
        if (card == null) {
            return ERR_NO_CARD;
        }
        if ((type & card.type & PosCard.TYPE_MAG) == 0) {
            return ERR_WRONG_TYPE;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int t = 1; t <= 3; t++) {
            byte[] track = card.getTrack(t);
            if (track != null) {
                out.write(t);
                out.write(track.length);
                out.write(track, 0, track.length);
            }
        }
        data.setData(out.toByteArray());
        return OK;
    }

    @Override
    public int writeCardData(int type, byte[] data) {
        return ERR_WRONG_TYPE;
    }

    @Override
    public int setTimeouts(int timeout1, int timeout2, int timeout3, int timeout4) {
        return OK;
    }

    @Override
    public int getAtr(PosByteArray atr) {
        PosCard card = terminal.getCard();
        if (card == null) {
            return ERR_NO_CARD;
        }
        atr.setData(card.atr);
        return OK;
    }

    /** The card's answer to a command, with its status word. */
    @Override
    public int getResponse(byte[] command, PosByteArray response) {
        PosCard card = terminal.getCard();
        if (card == null) {
            return ERR_NO_CARD;
        }
        response.setData(card.exchange(command));
        return OK;
    }

    @Override
    public int open(int type, String name, IBinder token) {
        return OK;
    }

    @Override
    public int connect(String name, int value) {
        return terminal.getCard() != null ? OK : ERR_NO_CARD;
    }

    @Override
    public int powerOn(int type, String name) {
        return terminal.getCard() != null ? OK : ERR_NO_CARD;
    }

    @Override
    public int powerOff(String name) {
        return OK;
    }

    @Override
    public int selectFile(String name) {
        return terminal.getCard() != null ? OK : ERR_NO_CARD;
    }

    @Override
    public int close(int type, IBinder token) {
        return OK;
    }

    @Override
    public int readRecord(int type, byte[] data, PosByteArray record) {
        return getResponse(data, record);
    }

    @Override
    public int verifyPin(byte[] pin, PosByteArray response) {
        return getResponse(pin, response);
    }

    @Override
    public int updateRecord(byte[] data, PosByteArray response) {
        return getResponse(data, response);
    }

    @Override
    public int writeFile(byte[] data, PosByteArray response) {
        return getResponse(data, response);
    }

    @Override
    public int reset() {
        return unregisterListener(null);
    }
}
