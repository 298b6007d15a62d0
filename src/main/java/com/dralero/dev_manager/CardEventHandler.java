/*
 * Receives card event messages on the given Looper's thread and only logs them: each message's
 * what, arg1 and arg2 are written to the log, and any what other than 0 is also logged as unknown.
 */
package com.dralero.dev_manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 处理底层上报的卡事件消息
 * */
class CardEventHandler extends Handler {
    final ICCardNative card;

    public CardEventHandler(ICCardNative card, Looper looper) {
        super(looper);
        this.card = card;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.w("handleMessage", "msg: " + msg.what + " , arg1: " + msg.arg1 + " ,arg2: " + msg.arg2);
        switch (msg.what) {
            case 0:
                break;
            default:
                Log.e("handleMessage", "Unknown message type " + msg.what);
                break;
        }
    }
}
