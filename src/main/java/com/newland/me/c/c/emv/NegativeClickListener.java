/*
 * Records a negative answer for ConfirmDialogTask: sets confirmed to false, notifies the task's
 * lock to wake one thread in awaitConfirm, and dismisses the dialog; the finally block runs the
 * wake-up and dismissal regardless.
 */
package com.newland.me.c.c.emv;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogTask owner;

    NegativeClickListener(ConfirmDialogTask me) {
        this.owner = me;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.confirmed = false;
        } finally {
            synchronized (owner.lock) {
                owner.lock.notify();
            }
            dialog.dismiss();
        }
    }
}
