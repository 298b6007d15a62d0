package com.solravio.jtg.bgt.helper;

import java.util.ArrayDeque;
import java.util.Queue;

import cn.calririo.BaseDialog;

/**
 * Shows dialogs one after another: showNext() shows the first, and each one's dismissal shows
 * the next.
 */
public class DialogQueue {

    private final Queue<BaseDialog> dialogs = new ArrayDeque<>();

    public DialogQueue enqueue(BaseDialog dialog) {
        if (dialog != null) {
            dialog.addOnDismissListener(d -> showNext());
            dialogs.add(dialog);
        }
        return this;
    }

    public void showNext() {
        BaseDialog next = dialogs.poll();
        if (next != null) {
            next.show();
        }
    }

    public boolean isEmpty() {
        return dialogs.isEmpty();
    }
}
