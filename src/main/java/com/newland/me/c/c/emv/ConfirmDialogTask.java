/*
 * Shows an alert dialog on whichever thread runs it and lets another thread block for the answer.
 * Its click listeners set confirmed and notify lock; awaitConfirm waits on that lock and returns
 * confirmed, which stays false when no button is pressed.
 */
package com.newland.me.c.c.emv;

import android.app.AlertDialog;

class ConfirmDialogTask implements Runnable {

    final EmvTerminalHandler owner;
    Object lock;
    volatile boolean confirmed;
    private boolean showCancel;
    private String title;

    private String message;

    private String[] buttons;

    public ConfirmDialogTask(EmvTerminalHandler owner, String title, String[] buttonTitles, String message,
                             boolean showCancel) {

        super();
        this.owner = owner;
        this.lock = new Object();
        this.confirmed = false;
        this.showCancel = true;

        this.title = title;
        this.message = message;
        this.buttons = buttonTitles;
        this.showCancel = showCancel;
    }

    /**
     * Always waits, with no flag check; a timeout of 0 waits until notified. Returns whatever
     * confirmed holds when the wait ends.
     */
    public boolean awaitConfirm(int timeout) {
        synchronized (this.lock) {
            try {
                this.lock.wait(timeout);
            } catch (InterruptedException e) {
            }
        }
        return this.confirmed;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getEmvContext().getContext());
        // buttons[0] labels the positive button; buttons[1] is read only when showCancel is true.
        builder.setTitle(title).setMessage(message).setPositiveButton(buttons[0],
                new PositiveClickListener(this));
        if (this.showCancel) {
            builder.setNegativeButton(buttons[1], new NegativeClickListener(this));
        }
        builder.show();
    }

}
