package com.renletro.cardreader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pos.sdk.emvcore.EmvCoreManager;

import logging.Logger;
import util.DeviceContext;

/**
 * Drives the bank-card transaction after a card is found: message 1 (IC card detected) and
 * message 2 (application selected) run the terminal flow for the card.
 */
public class CardManager {

    private static CardManager instance;

    private int selectedApp = -1;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Logger.info(CardManager.class, "handleMessage " + msg.what + " app " + selectedApp);
            if (msg.what == 1 || msg.what == 2) {
                DeviceContext context = DeviceContext.getInstance();
                if (context.device.getCardNo() == null) {
                    context.device.setCardNo("0");
                }
                TerminalService.getInstance().startFlow(context.device.getCardNo());
                TerminalService.getInstance().resetTerminal();
            }
        }
    };

    public static synchronized CardManager getInstance() {
        if (instance == null) {
            instance = new CardManager();
        }
        return instance;
    }

    /** Stops the card search of the EMV core. */
    public void abort() {
        EmvCoreManager.getInstance().abort();
    }

    /** The application of the card to use, 0-based. */
    public void selectApp(int index) {
        selectedApp = index;
    }

    public int getSelectedApp() {
        return selectedApp;
    }

    public Handler getHandler() {
        return handler;
    }
}
