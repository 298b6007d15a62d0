/*
 * Records a positive answer for ConfirmDialogTask: sets confirmed to true, notifies the task's
 * lock to wake one thread in awaitConfirm, and dismisses the dialog; the finally block runs the
 * wake-up and dismissal regardless.
 */
package com.newland.me.c.c.emv;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogTask owner;

    PositiveClickListener(ConfirmDialogTask me) {
        this.owner = me;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.confirmed = true;
        } finally {
            synchronized (owner.lock) {
                owner.lock.notify();
            }
            dialog.dismiss();
        }
    }
}
