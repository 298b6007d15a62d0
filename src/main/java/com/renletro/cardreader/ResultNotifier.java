/*
 * Lazily created singleton that forwards results to the one ServiceCallback set through
 * setCallback. The shorter notifyResult overloads pad missing arguments with null. The full form
 * logs an exception and drops the call when no callback is set or the type is outside 0 to 11.
 * Otherwise it starts a new thread running a NotifyTask, so successive notifications have no
 * guaranteed delivery order.
 */
package com.renletro.cardreader;

import logging.Logger;
import service.ServiceCallback;

public class ResultNotifier {

    private static ResultNotifier instance;

    public static ResultNotifier getInstance() {
        if (instance == null) {
            instance = new ResultNotifier();
        }
        return instance;
    }

    ServiceCallback listener = null;

    public void notifyResult(int type) {
        notifyResult(type, null, null);
    }

    public void notifyResult(int type, Object firstArg) {
        notifyResult(type, firstArg, null);
    }

    /**
     * 异步地通知监听器某个事件发生了
     * @param type 通知类型
     * @param firstArg 第一个参数
     * @param secondArg 第二个参数
     */
    public void notifyResult(int type, Object firstArg, Object secondArg) {

        Logger.info(getClass(),"notifyResult:type = " + type);
        if (listener == null) {
            Logger.error(getClass(), new Exception("notifyResult 回调监听为空，报错"));
            return;
        }

        if ((type > 11) || (type < 0)) {
            Logger.error(getClass(), new Exception("notifyResult type错误，报错"));
            return;
        }
        new Thread(new NotifyTask(this, type, firstArg, secondArg)).start();
    }

    public void setCallback(ServiceCallback listener) {
        this.listener = listener;
    }
}
