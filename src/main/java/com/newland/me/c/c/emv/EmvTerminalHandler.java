package com.newland.me.c.c.emv;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

import device2.Terminal;

/**
 * Callback target handed to the level-2 kernel: it knows the transfer the kernel is running for
 * (the last one registered) and that transfer's context.
 */
class EmvTerminalHandler {

    final DeviceLogger logger = DeviceLoggerFactory.getLogger(EmvTerminalHandler.class);
    final Terminal terminal;
    volatile EmvModuleAdapter transfer;

    EmvTerminalHandler(Terminal terminal) {
        this.terminal = terminal;
    }

    void register(EmvModuleAdapter adapter) {
        this.transfer = adapter;
    }

    boolean isActive() {
        return transfer != null;
    }

    EmvContext getEmvContext() {
        EmvModuleAdapter t = transfer;
        return t == null ? null : t.context;
    }
}
