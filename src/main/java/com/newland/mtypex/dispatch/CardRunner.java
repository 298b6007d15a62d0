package com.newland.mtypex.dispatch;

import android.content.Context;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;

import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import config.TerminalConfig;
import device2.CheckedTimeoutException;
import device2.HoldState;
import device2.Terminal;

/**
 * Executor of a terminal session: runs one request at a time over the channel that its
 * {@link ChannelFactory} opens, each on its own {@link SendTask}, and gives the result back to the
 * caller (blocking) or as events to a listener (async). A timed request fails with code
 * {@link #TIMEOUT_CODE} when its time is up; cancel() ends the running request as cancelled and
 * sends the device the stop request of a cancellable command.
 */
public class CardRunner implements ResponseCallback {

    /** Error code of a request that ran out of time. */
    public static final int TIMEOUT_CODE = -3;

    private static final AtomicInteger EVENT_IDS = new AtomicInteger();

    final DeviceLogger logger = DeviceLoggerFactory.getLogger(CardRunner.class);

    private final Context context;
    private final ChannelFactory factory;
    private final TerminalConfig params;
    private volatile Timer timer = new Timer("device-request-timeout", true);
    private volatile Connection connection;
    private volatile SendRequest current;
    private volatile SessionState state = SessionState.NOT_INIT;
    private Terminal terminal;

    public CardRunner(Context context, ChannelFactory factory, TerminalConfig params) {
        this.context = context;
        this.factory = factory;
        this.params = params;
    }

    @Override
    public void configure(Terminal terminalInfo) throws Exception {
        this.terminal = terminalInfo;
        open();
    }

    public Terminal getTerminal() {
        return terminal;
    }

    @Override
    public synchronized void open() {
        if (connection != null && !connection.broken && connection.channel.isConnected()) {
            return;
        }
        try {
            if (connection != null) {
                connection.channel.close(); // a broken link is given up before the next one opens
            }
            connection = new Connection(this, factory.createConnection(context, params));
            if (state == SessionState.CLOSED) {
                timer = new Timer("device-request-timeout", true); // the old one was cancelled by close()
            }
            state = SessionState.PREPARED;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new device2.DeviceRuntimeException(-1, "open connection failed:" + e.getMessage(), e);
        }
    }

    private long toMillis(long timeout, TimeUnit tu) {
        return timeout <= 0 || tu == null ? 0 : tu.toMillis(timeout);
    }

    private void start(SendRequest r) {
        open();
        current = r;
        state = SessionState.BUSY;
        if (r.timeout > 0) {
            timer.schedule(r.timeoutTask, r.timeout);
        }
        new SendTask(connection, r).start();
    }

    private void finished(SendRequest r) {
        if (current == r) {
            current = null;
            if (state == SessionState.BUSY) {
                state = SessionState.PREPARED;
            }
        }
        if (r.response != null && r.response.isCancelled()) {
            // the send thread still waits for the device: wake it
            Connection c = connection;
            if (c != null) {
                c.channel.onCancel();
            }
        }
    }

    @Override
    public TransactionResult transceive(DeviceRequest req) throws IOException, InterruptedException {
        open();
        return connection.channel.sendSync(req, 0);
    }

    @Override
    public TransactionResult sendRequest(DeviceRequest req) {
        return sendTimeout(req, 0, null);
    }

    @Override
    public TransactionResult sendTimeout(DeviceRequest req, long timeout, TimeUnit tu) {
        SendRequest r = new SendRequest(this, req, null, toMillis(timeout, tu), new CompletionNotifier(this));
        synchronized (r) {
            start(r);
            try {
                while (!r.done) {
                    r.wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                r.cancel();
            }
        }
        finished(r);
        return r.response;
    }

    @Override
    public void sendAsyncListener(DeviceRequest req, DeviceEventListener listener) {
        sendAsyncTimeout(req, 0, null, listener);
    }

    @Override
    public void sendAsyncTimeout(DeviceRequest req, long timeout, TimeUnit tu, final DeviceEventListener listener) {
        final String eventName = "device-response-" + EVENT_IDS.incrementAndGet();
        DebugLog.getInstance().register(eventName, listener, listener.getHandler(), false);
        final ResultEventBridge bridge = new ResultEventBridge(this, eventName);
        final SendRequest[] holder = new SendRequest[1];
        holder[0] = new SendRequest(this, req, eventName, toMillis(timeout, tu), new ResultCallback() {
            @Override
            public void onResult(SendRequest request) {
                bridge.onResult(request);
                DebugLog.getInstance().unregister(eventName);
                finished(request);
            }
        });
        start(holder[0]);
    }

    @Override
    public void cancel() {
        SendRequest r = current;
        if (r == null || r.done) {
            return;
        }
        r.cancel();
        if (r.request instanceof AbstractCloseableChannel) {
            DeviceRequest stop = ((AbstractCloseableChannel) r.request).getChannel();
            if (stop != null) {
                try {
                    connection.channel.sendSync(stop, 0);
                } catch (Exception e) {
                    logger.warn("stop request failed", e);
                }
            }
        }
    }

    @Override
    public SessionState getState() {
        return state;
    }

    @Override
    public SessionListener getListener() {
        Connection c = connection;
        return c == null ? null : c.channel;
    }

    @Override
    public boolean isBusy() {
        return current != null;
    }

    @Override
    public boolean isReady() {
        Connection c = connection;
        return c != null && !c.broken && c.channel.isConnected();
    }

    @Override
    public void waitUntilReady() throws CheckedTimeoutException {
        if (!isReady()) {
            throw new CheckedTimeoutException("device not ready");
        }
    }

    @Override
    public HoldState getHoldState() {
        return isBusy() ? HoldState.HOLD : HoldState.NOT_IN;
    }

    @Override
    public void sleepFor(long duration, TimeUnit timeUnit) throws CheckedTimeoutException {
        try {
            timeUnit.sleep(duration);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CheckedTimeoutException("interrupted", e);
        }
    }

    @Override
    public synchronized void close() {
        cancel();
        state = SessionState.CLOSED;
        timer.cancel();
        Connection c = connection;
        connection = null;
        if (c != null) {
            try {
                c.channel.close();
            } catch (IOException e) {
                logger.warn("close channel failed", e);
            }
        }
    }
}
