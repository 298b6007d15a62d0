/*
 * Provides a device module that turns the asynchronous EMV reader flow into one blocking call for
 * reading card account details. createCardInfo builds a SyncEmvListener, lets the subclass's
 * createReader wire it into an EmvTerminal, starts a zero-amount offline transfer through
 * setAmounts and then waits on the listener. The EmvAppInfo stored by registerApplication is held
 * in a volatile field so that a TransferStateMachine on another thread can read it through
 * getConfig while preparing kernel parameters.
 */
package com.newland.me.emv.core;

import android.content.Context;
import app.util.EmvUtils;
import com.newland.mtype.module.common.emv.EmvAppInfo;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvManager;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtype.module.common.emv.TagDefinition;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.module.common.emv.EmvCodec;

import crypto2.KeyIndexData;
import java.io.InputStream;
import transaction.TransactionContext;
import transaction.TransactionParams;
import transaction.TransactionResult;
import java.math.BigDecimal;

public abstract class BlockingEmvTransfer
        extends AbstractDeviceModule
        implements EmvManager {
    protected static final int DEFAULT_TIMEOUT_MS = 48000;
    /**
     * One codec shared by every instance; getTagDefinition only reads its tag definitions.
     */
    static final EmvCodec EMV_FACTORY = EmvUtils.defaultFactory();

    protected KernelVendor transMode = KernelVendor.GENERAL;
    private volatile EmvAppInfo config;

    public BlockingEmvTransfer(DeviceSession session) {
        super(session);
    }

    protected abstract EmvTerminal createReader(EmvCallback callback);

    EmvAppInfo getConfig() {
        return this.config;
    }

    @Override
    public TagDefinition getTagDefinition(int tag) {
        return EMV_FACTORY.getDefinitions().get(tag);
    }

    @Override
    public void init(Context context) {}

    @Override
    public void loadConfig(Context context, InputStream inputStream) {}

    @Override
    public void registerApplication(EmvAppInfo emvAppInfo) {
        this.config = emvAppInfo;
    }

    /**
     * Returns the card info only when the flow ended with onOnlineResult(true). A recorded error,
     * including the fallback signal, is rethrown as an EmvException, with any other Throwable
     * wrapped in one. Otherwise the result is null, as after the 48-second timeout or
     * onOnlineResult(false).
     */
    @Override
    public EmvCardInfo createCardInfo(EmvCallback emvListener) {
        SyncEmvListener listener = new SyncEmvListener(this);
        EmvTerminal reader = createReader(listener);
        reader.setAmounts(new BigDecimal("0.00"), null, false);
        try {
            listener.awaitResult();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets callers see the interruption; the method then
            // falls through and inspects whatever the listener holds.
            Thread.currentThread().interrupt();
        }
        if (listener.confirmed) {
            return listener.result;
        }
        if (listener.error != null) {
            if (!(listener.error instanceof EmvException)) {
                throw new EmvException("failed to get acct info!", listener.error);
            }

            throw ((EmvException) listener.error);
        }
        return null;
    }

    @Override
    public TransactionResult startTransaction(TransactionParams[] params, KeyIndexData keyIndexData, TransactionContext context) {
        throw new UnsupportedOperationException("not support this method yet!");
    }
}
