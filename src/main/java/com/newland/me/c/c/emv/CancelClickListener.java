/*
 * Handles a cancel click by storing -1 as the owning dialog's result, then waking one thread
 * waiting on that dialog's lock; the dialog itself is not dismissed here.
 */
package com.newland.me.c.c.emv;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final EcashChoiceDialog owner;

    CancelClickListener(EcashChoiceDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.result = -1;
        } finally {
            synchronized (owner.lock) {
                owner.lock.notify();
            }
        }
    }
}
