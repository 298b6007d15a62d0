/*
 * Delivers one notification to the ServiceCallback held by ResultNotifier, on the thread
 * ResultNotifier starts for it. The type selects the callback method, and the two Object arguments
 * are cast to that method's parameter types. Types 0, 1 and 8 first call PosUtils.endTrans. A
 * RemoteException from the callback is printed and dropped.
 */
package com.renletro.cardreader;

import android.content.Intent;
import android.os.RemoteException;

import java.util.List;

import util.PosUtils;

// 用于实际通知监听器
class NotifyTask implements Runnable {
    /**
     * The listener is read from the notifier when run executes, not when the task is built.
     */
    final ResultNotifier notifier;
    private final int type;
    private final Object firstArg;
    private final Object secondArg;

    NotifyTask(ResultNotifier notifier, int type, Object firstArg, Object secondArg) {
        this.notifier = notifier;
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        try {
            // A type with no case does nothing; a wrong argument type, or a null where a primitive
            // is unboxed, throws outside the RemoteException catch.
            switch (type) {
                case 0:
                    PosUtils.endTrans();
                    notifier.listener.onIntentReceived((Intent) firstArg);
                    break;
                case 1:
                    PosUtils.endTrans();
                    // Example: notifyResult(1, 258, intent) becomes onPayResult(258, intent).
                    notifier.listener.onPayResult((Integer) firstArg, (Intent) secondArg);
                    break;
                case 2:
                    notifier.listener.onConnected();
                    break;
                case 3:
                    notifier.listener.onListLoaded((List<String>) firstArg);
                    break;
                case 4:
                    notifier.listener.onResult((String) firstArg, (String) secondArg);
                    break;
                case 5:
                    notifier.listener.onReturn((Intent) firstArg);
                    break;
                case 6:
                    notifier.listener.onStateChanged((boolean) firstArg, (int) secondArg);
                    break;
                case 7:
                    notifier.listener.onNewIntent((Intent) firstArg);
                    break;
                case 8:
                    PosUtils.endTrans();
                    notifier.listener.onActivityResult((Integer) firstArg, (Intent) secondArg);
                    break;
                case 9:
                    notifier.listener.onDisconnected();
                    break;
                case 10:
                    notifier.listener.onBroadcast((Intent) firstArg);
                    break;
                case 11:
                    notifier.listener.onStart((Intent) firstArg);
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
