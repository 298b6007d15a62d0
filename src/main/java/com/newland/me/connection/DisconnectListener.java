/*
 * Receives driver disconnect callbacks for DeviceController. It logs whether the disconnect
 * succeeded, drops a CONNECTED controller to DISCONNCECTED, clears the driver, and forwards the
 * event to the application's listener on a new thread.
 */
package com.newland.me.connection;

import android.os.Handler;

import com.newland.me.DeviceState;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;

import device2.ResultEvent;

class DisconnectListener implements DeviceEventListener {
    final DeviceController controller;

    DisconnectListener(DeviceController deviceController) {
        this.controller = deviceController;
    }

    @Override
    public void onEvent(DeviceEvent event, Handler handler) {
        // The driver must send a ResultEvent; any other event type fails this cast.
        onDisconnect((ResultEvent) event, handler);
    }

    @Override
    public Handler getHandler() {
        return this.controller.eventListener.getHandler();
    }

    public void onDisconnect(ResultEvent resultEvent, Handler handler) {
        if (resultEvent.isSuccess()) {
            DeviceController.LOG.info("user to disconnect device!");
        } else {
            DeviceController.LOG.error("device try to disconnect!meeting error!", resultEvent.getException());
        }
        synchronized (DeviceController.LOG) {
            // Only CONNECTED is changed here. During a user disconnect the state is already
            // DISCONNECTING and DisconnectWorker owns the transition.
            if (this.controller.state == DeviceState.CONNECTED) {
                this.controller.state = DeviceState.DISCONNCECTED;
                this.controller.driver = null;
            }
        }
        // A separate thread keeps application listener code from running on, and blocking, the
        // driver's callback thread.
        new Thread(new DisconnectTask(this, resultEvent, handler)).start();
    }
}
