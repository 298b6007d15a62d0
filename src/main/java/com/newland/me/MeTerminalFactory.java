package com.newland.me;

import android.content.Context;

import com.newland.me.connection.SocketChannelFactory;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.dispatch.CardRunner;
import com.newland.mtypex.dispatch.ChannelFactory;

import config.TerminalConfig;
import device2.DeviceModel;
import device2.ResultEvent;
import device2.Terminal;
import device2.TerminalFactory;

/**
 * Creates terminals that the SDK reaches through a {@link ChannelFactory} (TCP by default).
 * The listener of createTerminal is told when the terminal is connected.
 */
public class MeTerminalFactory implements TerminalFactory {

    private static final DeviceModel[] MODELS = {DeviceModel.ME30, DeviceModel.ME31, DeviceModel.ME11,
            DeviceModel.IM81, DeviceModel.ME30S, DeviceModel.ME30C, DeviceModel.ME31_NEW, DeviceModel.ME15,
            DeviceModel.N900};

    private final ChannelFactory channels;

    public MeTerminalFactory() {
        this(new SocketChannelFactory());
    }

    public MeTerminalFactory(ChannelFactory channels) {
        this.channels = channels;
    }

    @Override
    public int getTerminalCount() {
        return 1;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public Terminal createTerminal(Context context, TerminalConfig configuration, DeviceEventListener terminalInfoListener) throws Exception {
        return createTerminalWithListeners(context, configuration, null, terminalInfoListener);
    }

    @Override
    public boolean supports(DeviceModel deviceModel) {
        for (DeviceModel m : MODELS) {
            if (m == deviceModel) {
                return true;
            }
        }
        return false;
    }

    @Override
    public DeviceModel[] getSupportedModels() {
        return MODELS.clone();
    }

    @Override
    public Terminal createTerminalWithListeners(Context context, TerminalConfig configuration, DeviceEventListener splashListener,
                                                DeviceEventListener connectionListener) throws Exception {
        MeTerminal terminal = new MeTerminal(new CardRunner(context, channels, configuration));
        if (connectionListener != null) {
            connectionListener.onEvent(new ResultEvent(terminal, "EVENT_CONNECTED"), connectionListener.getHandler());
        }
        return terminal;
    }
}
