/*
 * Runnable that switches accessory LED 112 off when run; the TerminalService it is built with is
 * kept in a field.
 */
package com.renletro.cardreader;

import com.pos.sdk.accessory.PosAccessoryManager;

class DelayedResetTask implements Runnable {
    final TerminalService service;

    DelayedResetTask(TerminalService service) {
        this.service = service;
    }

    @Override
    public void run() {
        PosAccessoryManager.getInstance().setLed(112, false);
    }
}
