package com.newland.mtypex.dispatch;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.core.listener.ChannelListener;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.Frame;
import com.newland.mtypex.protocol.InstructionCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.TransactionResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import device2.DeviceRuntimeException;

/**
 * A {@link MessageChannel} over a byte stream pair. Requests go out as {@link Frame}s under a fresh
 * serial id; a reader thread decodes the frames that come back and completes the request waiting
 * under the same serial: progress frames into the command's intermediateResponse class (passed to
 * the request's handler), the final frame into its response class, an error frame into a failure.
 */
public class FrameChannel implements MessageChannel {

    private static final DeviceLogger LOG = DeviceLoggerFactory.getLogger(FrameChannel.class);

    private final String name;
    private final InputStream in;
    private final OutputStream out;
    private final java.io.Closeable resource;
    private final RequestManager manager = new RequestManager(this);
    private final ReaderConfig unsolicited = new ReaderConfig();
    private final ChannelListener trace = new ForwardingListener(new ChannelOwner());
    private final Map<Integer, byte[]> lastBodies = new ConcurrentHashMap<>();
    private volatile boolean connected = true;

    public FrameChannel(String name, InputStream in, OutputStream out, java.io.Closeable resource) {
        this.name = name;
        this.in = in;
        this.out = out;
        this.resource = resource;
        Thread reader = new Thread(this::readLoop, "frame-reader-" + name);
        reader.setDaemon(true);
        reader.start();
    }

    public void addMessageListener(MessageListener listener) {
        unsolicited.addListener(listener);
    }

    private void readLoop() {
        try {
            Frame frame;
            while ((frame = Frame.read(in)) != null) {
                dispatch(frame);
            }
        } catch (IOException e) {
            if (connected) {
                LOG.warn("channel " + name + " read failed", e);
            }
        } finally {
            connected = false;
            for (Integer serial : manager.pendingRequests.keySet()) {
                WaitingCallback cb = manager.listenerOf(serial);
                if (cb != null) {
                    cb.onComplete(false, new FailedResult(null,
                            new DeviceRuntimeException(-2, "connection closed")));
                }
            }
        }
    }

    private void dispatch(Frame frame) {
        WaitingCallback cb = manager.listenerOf(frame.serial);
        if (cb == null) {
            unsolicited.notifyListeners(frame.code, frame.body);
            return;
        }
        trace.onRead(frame.code, frame.body);
        InstructionCommand cmd = InstructionCodec.commandOf(cb.pending.data.getClass());
        try {
            if (frame.type == Frame.ERROR) {
                cb.onComplete(false, new FailedResult(null,
                        new DeviceRuntimeException(frame.errorCode(), frame.errorMessage())));
            } else if (frame.type == Frame.PROGRESS) {
                if (cmd.intermediateResponse() != Void.class) {
                    cb.onComplete(true, (TransactionResult) InstructionCodec.decode(frame.body, cmd.intermediateResponse()));
                }
            } else {
                lastBodies.put(frame.serial, frame.body);
                cb.onComplete(false, (TransactionResult) InstructionCodec.decode(frame.body, cmd.response()));
            }
        } catch (Exception e) {
            cb.onComplete(false, new FailedResult(null, e));
        }
    }

    /** The body of the last final frame received under serialId. */
    byte[] read(int serialId, DeviceRequest request) {
        return lastBodies.get(serialId);
    }

    @Override
    public TransactionResult sendSync(DeviceRequest request, long timeout) throws IOException, InterruptedException {
        return sendAsync(request, null, timeout);
    }

    @Override
    public TransactionResult sendAsync(DeviceRequest request, ResponseHandler handler, long timeout) throws IOException, InterruptedException {
        if (!connected) {
            throw new IOException("channel " + name + " is closed");
        }
        InstructionCommand cmd = InstructionCodec.commandOf(request.getClass());
        byte[] body;
        try {
            body = InstructionCodec.encode(request);
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot encode " + request.getClass().getSimpleName(), e);
        }
        // a request without a handler still gets one, so progress frames are simply dropped
        PendingRequest pending = manager.register(request, handler != null ? handler : r -> { }, timeout);
        try {
            byte[] bytes = new Frame(pending.serialId, Frame.REQUEST, cmd.code(), body).toBytes();
            trace.onWrite(bytes, null);
            synchronized (out) {
                out.write(bytes);
                out.flush();
            }
            return pending.awaitResult();
        } finally {
            manager.pendingRequests.remove(pending.serialId);
            lastBodies.remove(pending.serialId);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onSuccess(MessageListener listener) {
        unsolicited.addListener(listener);
    }

    @Override
    public void onError(MessageListener listener) {
        unsolicited.addListener(listener);
    }

    /** Wakes every waiting request with no result; their executor has already given them an outcome. */
    @Override
    public void onCancel() {
        for (Integer serial : manager.pendingRequests.keySet()) {
            WaitingCallback cb = manager.listenerOf(serial);
            if (cb != null) {
                cb.onComplete(false, null);
            }
        }
    }

    @Override
    public void close() throws IOException {
        connected = false;
        unsolicited.shutdown();
        resource.close();
    }
}
