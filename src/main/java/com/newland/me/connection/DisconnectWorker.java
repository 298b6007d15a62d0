/*
 * Thread started by stopConnection that destroys the controller's driver and then marks the
 * controller DISCONNCECTED.
 */
package com.newland.me.connection;

import com.newland.me.DeviceState;

class DisconnectWorker extends Thread {
    final DeviceController controller;

    DisconnectWorker(DeviceController deviceController) {
        this.controller = deviceController;
    }

    @Override
    public void run() {
        try {
            synchronized (DeviceController.LOG) {
                // Teardown runs only if the state is still DISCONNECTING and a driver exists.
                // After a failed connect the driver is null, so only the state reset below
                // happens.
                if (this.controller.state == DeviceState.DISCONNECTING && this.controller.driver != null) {
                    this.controller.driver.destroy();
                    this.controller.driver = null;
                }
            }
        } catch (Exception e) {
            DeviceController.LOG.error("failed to disconnect!", e);
        } finally {
            // This runs outside the lock and also runs if driver.destroy throws, so the controller
            // always ends up DISCONNCECTED.
            this.controller.state = DeviceState.DISCONNCECTED;
        }
    }
}
