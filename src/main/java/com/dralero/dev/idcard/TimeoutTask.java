/*
 * Runnable that calls onTimeout on the owning listener's ReadCallback when run.
 */
package com.dralero.dev.idcard;

class TimeoutTask implements Runnable {
    TimeoutTask(PostingReadListener owner) {
        this.owner = owner;
    }

    final PostingReadListener owner;

    @Override
    public void run() {
        owner.callback.onTimeout();
    }
}
