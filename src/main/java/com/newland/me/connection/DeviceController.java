/*
 * Singleton that manages one terminal driver through the states NOT_INIT, DISCONNCECTED,
 * CONNECTING, CONNECTED and DISCONNECTING. init first calls destroy, then stores the factory,
 * params, context and listener. connect asks the factory for a Terminal and hands it a
 * DisconnectListener for driver callbacks. disconnect and destroy pass driver teardown to a
 * DisconnectWorker thread. Most state checks and transitions here, in DisconnectListener and in
 * DisconnectWorker lock on the static LOG object, so these classes share one monitor.
 */
package com.newland.me.connection;

import android.content.Context;

import com.newland.me.Device;
import com.newland.me.DeviceState;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

import config.TerminalConfig;
import device2.DeviceRuntimeException;
import device2.Terminal;
import device2.TerminalFactory;

public class DeviceController implements Device {
    /**
     * Created lazily inside getInstance while holding the LOG lock, so concurrent first calls get
     * the same object.
     */
    private static DeviceController instance = null;
    static DeviceLogger LOG = DeviceLoggerFactory.getLogger(DeviceController.class);
    Terminal driver;
    DeviceEventListener eventListener;
    /**
     * Only init moves the state out of NOT_INIT, and destroy always puts it back.
     */
    DeviceState state = DeviceState.NOT_INIT;
    private Context context;
    private DisconnectWorker worker;
    private TerminalConfig params;
    private TerminalFactory driverConfig;

    private DeviceController() {
    }

    public static final Device getInstance() {
        Device device;
        synchronized (LOG) {
            if (instance == null) {
                instance = new DeviceController();
            }
            device = instance;
        }
        return device;
    }

    /**
     * Acts only from CONNECTED or CONNECTING; any other state is logged and ignored. The wait is
     * capped at 300 ms, so the caller returns even if driver teardown blocks, and an interrupt
     * during the wait is swallowed.
     */
    private void stopConnection(Throwable th) {
        synchronized (LOG) {
            if (this.state == DeviceState.CONNECTED || this.state == DeviceState.CONNECTING) {
                this.state = DeviceState.DISCONNECTING;
            } else {
                LOG.info("not expected state to disconnect!" + this.state);
                return;
            }
        }
        // Kept in a field so destroy can later join the same thread with no time limit.
        this.worker = new DisconnectWorker(this);
        this.worker.start();
        try {
            this.worker.join(300);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void initByClassName(Context context, String className, TerminalConfig params, DeviceEventListener listener) {
        TerminalFactory terminalFactory;
        try {
            // className must name a TerminalFactory with a public no-argument constructor. Any
            // lookup, construction or cast failure becomes a DeviceRuntimeException with code
            // -100.
            terminalFactory = (TerminalFactory) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new DeviceRuntimeException(-100, "create driver failed!" + className, e);
        }
        init(context, terminalFactory, params, listener);
    }

    @Override
    public void connect() throws Exception {
        synchronized (LOG) {
            // Only DISCONNCECTED allows a connect. Calling before init, or while already
            // connected, logs and returns without throwing.
            if (DeviceState.DISCONNCECTED == this.state) {
                this.state = DeviceState.CONNECTING;
            } else {
                LOG.info("not expected state to connect!" + this.state);
                return;
            }
        }
        try {
            synchronized (LOG) {
                // createTerminal runs while holding the lock, so a disconnect callback or worker
                // waits until the driver is stored and the state is CONNECTED.
                this.driver = this.driverConfig.createTerminal(this.context, this.params, new DisconnectListener(this));
                this.state = DeviceState.CONNECTED;
            }
        } catch (Exception e) {
            // The state is still CONNECTING here, so stopConnection moves it to DISCONNECTING and
            // the worker resets it to DISCONNCECTED before the exception is rethrown.
            stopConnection(e);
            throw e;
        }
    }

    @Override
    public void init(Context context, TerminalFactory terminalFactory, TerminalConfig params, DeviceEventListener listener) {
        // destroy resets the state to NOT_INIT, so the check below normally passes and a second
        // init replaces the earlier factory, params and context.
        destroy();
        synchronized (LOG) {
            if (this.state == DeviceState.NOT_INIT) {
                this.driverConfig = terminalFactory;
                this.params = params;
                this.context = context;
                this.eventListener = listener;
                this.state = DeviceState.DISCONNCECTED;
                return;
            }
            LOG.info("not expected state to init!" + this.state);
        }
    }

    @Override
    public Terminal getTerminal() {
        return this.driver;
    }

    @Override
    public void destroy() {
        // Unlike stopConnection's 300 ms wait, this join has no time limit, so destroy returns
        // only after driver teardown ends.
        stopConnection((Throwable) null);
        try {
            Thread worker = this.worker;
            if (worker != null) {
                worker.join();
                this.worker = null;
            }
        } catch (InterruptedException e) {
        } finally {
            // Runs even if the join is interrupted, so the fields are cleared and the state is
            // NOT_INIT in every case.
            this.driver = null;
            this.driverConfig = null;
            this.params = null;
            this.context = null;
            this.state = DeviceState.NOT_INIT;
        }
    }

    @Override
    public void disconnect() {
        stopConnection((Throwable) null);
    }

    @Override
    public DeviceState getState() {
        return this.state;
    }

    @Override
    public int getTerminalCount() {
        // The field is read once into a local, so a destroy that clears it between the null check
        // and the call cannot cause a NullPointerException. The method returns 0 before init.
        TerminalFactory terminalFactory = this.driverConfig;
        if (terminalFactory != null) {
            return terminalFactory.getTerminalCount();
        }
        return 0;
    }

    @Override
    public int getVersion() {
        TerminalFactory terminalFactory = this.driverConfig;
        if (terminalFactory != null) {
            return terminalFactory.getVersion();
        }
        return 0;
    }
}
