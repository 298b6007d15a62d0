/*
 * Handles reader messages from the network layer by running channel authentication, but only in
 * debug mode. The packet is ignored and dispatch does the work. It returns 0 when the controller
 * is not in debug mode, otherwise the code from AuthServerClient.INSTANCE.authenticateOverChannel,
 * and -3 if that call throws.
 */
package com.renletro.reader;

import com.renletro.network.NetworkReader;
import com.renletro.network.ReaderCallback;
import com.renletro.protocol.MessageBuffer;

public class ReaderTaskCallback implements ReaderCallback
{
    private ReaderInfo controller = null;
    /**
     * Kept from the constructor but not used by dispatch.
     */
    private ServerEndpoint server;

    public ReaderTaskCallback(ReaderInfo controller, ServerEndpoint server)
    {
        this.controller = controller;
        this.server = server;
    }

    @Override
    public int onReaderMessage(NetworkReader reader, MessageBuffer packet)
    {
        return dispatch(reader);
    }


    public int dispatch(NetworkReader reader)
    {
        if (!controller.isDebugMode())
        {
            return 0;
        }
        try
        {
            return AuthServerClient.INSTANCE.authenticateOverChannel(reader, controller);
        } catch (Exception e)
        {
            e.printStackTrace();
            return -3;
        }
    }

}
