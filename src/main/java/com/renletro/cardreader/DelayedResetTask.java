package com.renletro.cardreader;

import com.pos.sdk.accessory.k_2;

/**
 * Holds the TerminalService it was built with. run makes one fixed call and returns.
 */
class DelayedResetTask implements Runnable {
    final TerminalService service;

    DelayedResetTask(TerminalService service) {
        this.service = service;
    }

    @Override
    public void run() {
        k_2.g().q(112, false);
    }
}
