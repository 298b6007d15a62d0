/*
 * Runnable that delivers one disconnect event and its Handler to the controller's application
 * listener. Any exception the listener throws is logged instead of ending the thread with an
 * error.
 */
package com.newland.me.connection;

import android.os.Handler;

import device2.ResultEvent;

class DisconnectTask implements Runnable {
    final DisconnectListener owner;
    final ResultEvent event;
    final Handler handler;

    DisconnectTask(DisconnectListener disconnectListener, ResultEvent resultEvent, Handler handler) {
        this.owner = disconnectListener;
        this.event = resultEvent;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // The listener is read from the controller when the task runs, not when the task is
            // created.
            this.owner.controller.eventListener.onEvent(this.event, this.handler);
        } catch (Exception e) {
            DeviceController.LOG.error("failed to process disconnect event!", e);
        }
    }
}
