package com.newland.me;

import android.content.Context;

import com.newland.mtype.event.DeviceEventListener;

import config.TerminalConfig;
import device2.Terminal;
import device2.TerminalFactory;

/**
 * Entry point of the SDK: set up with a terminal factory and connection settings, connect, then
 * use the terminal.
 */
public interface Device {

    void initByClassName(Context context, String factoryClassName, TerminalConfig params, DeviceEventListener listener);

    void init(Context context, TerminalFactory terminalFactory, TerminalConfig params, DeviceEventListener listener);

    void connect() throws Exception;

    Terminal getTerminal();

    void destroy();

    void disconnect();

    DeviceState getState();

    int getTerminalCount();

    int getVersion();
}
