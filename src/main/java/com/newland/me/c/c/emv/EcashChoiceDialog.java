package com.newland.me.c.c.emv;

/**
 * The user's answer to whether to pay by electronic cash: result 1 yes, 0 no, -1 cancelled;
 * lock is notified when it is given.
 */
class EcashChoiceDialog {

    final Object lock = new Object();
    volatile int result;
}
