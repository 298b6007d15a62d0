package com.renletro.cardreader;

import android.os.Handler;
import android.os.Looper;

import com.pos.sdk.accessory.PosAccessoryManager;

import logging.Logger;
import util.DeviceContext;

/**
 * Low-level terminal operations of a transaction: activating a contactless card, the transaction
 * light while the flow runs, and switching it off again afterwards.
 */
public class TerminalService {

    /** The transaction light of the terminal. */
    static final int LED_TRANS = 112;

    private static TerminalService instance;

    private DeviceContext context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TerminalService getInstance() {
        if (instance == null) {
            instance = new TerminalService();
        }
        return instance;
    }

    public void init(DeviceContext context) {
        this.context = context;
    }

    public void setContext(DeviceContext context) {
        this.context = context;
    }

    /** Powers the contactless card on; 0 on success, else the card service's code. */
    public int activateRfCard() {
        int ret = com.pos.sdk.card.CardManager.getInstance().powerOn(com.pos.sdk.card.CardManager.CARD_TYPE_PICC, "picc");
        Logger.info(getClass(), "activateRfCard ret = " + ret);
        return ret;
    }

    /** Starts the flow of the card: records its number and lights the transaction light. */
    public void startFlow(String cardNo) {
        Logger.info(getClass(), "startFlow");
        context.device.setPan(cardNo);
        PosAccessoryManager.getInstance().setLed(LED_TRANS, true);
    }

    /** Switches the transaction light off a second later. */
    public void resetTerminal() {
        handler.postDelayed(new DelayedResetTask(this), 1000);
    }
}
