package com.renletro.device;

/**
 * Tries the refused bind of the UI service again.
 */
class BindRetryTask implements Runnable {
    final WeiposSdk owner;

    BindRetryTask(WeiposSdk manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        owner.bindWuiService();
    }
}
