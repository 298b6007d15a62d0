/*
 * Holds the per-terminal state of the EMV module: card slot and RF card type, the Android context
 * with a main-looper Handler, the listener, and the pending PIN, AID and amount tasks that
 * EmvModuleAdapter's setters answer. fromModule reaches this state from an EmvTerminal.
 * getContext, getHandler and getIoHelper return null until init has run with a non-null Context.
 */
package com.newland.me.c.c.emv;

import android.content.Context;
import android.os.Handler;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTerminal;
import device2.DeviceType;
import reader.ReaderListener;
import cardreader.CardSlot;
import rfcard.RFCardType;

/**
 * emv module context for running
 *
 */
public class EmvContext {

    private volatile EmvCallback listener;

    private volatile CardSlot mode = CardSlot.IC1;
    private volatile RFCardType cardType = RFCardType.CPUCARD;
    private Context context;
    private Handler handler;

    /**
     * Set while a prompt is pending; setIccData, setTags and setAmount in EmvModuleAdapter deliver
     * to these and throw when they are null.
     */
    volatile PinEntryTask pinRunnable = null;
    volatile AidSelectTask aidRunnable = null;
    volatile AmountEntryTask amountRunnable = null;

    private IoHelper ioHelper;
    private DeviceType moduleType;

    public static EmvContext fromModule(EmvTerminal emv) {
        // Returns null for any terminal that is not an EmvModuleAdapter, null included.
        if (!(emv instanceof EmvModuleAdapter))
            return null;
        EmvModuleAdapter moduleAdapter = (EmvModuleAdapter) emv;
        return moduleAdapter.context;
    }


    public CardSlot getMode() {
        return mode;
    }

    public void setListener(EmvCallback listener) {
        this.listener = listener;
    }

    public void init(EmvTerminal term, Context context) {
        if (context == null) {
            throw new EmvException(
                    "must run:EmvModule.initEmvModule(android.content.Context) before getEmvController!");
        }
        this.context = context;
        // The Handler posts work to the main thread of the given context.
        this.handler = new Handler(context.getMainLooper());
        if (term instanceof EmvModuleAdapter) {
            EmvModuleAdapter ad = (EmvModuleAdapter) term;
            ReaderListener listener = null;
            if (ad.getListener() instanceof ReaderListener)
                listener = (ReaderListener) ad.getListener();
            // An IoHelper is made only when the adapter's listener is not an enabled
            // ReaderListener; for a terminal that is not an adapter, no IoHelper is made.
            if (listener == null || !listener.isEnabled()) {
                this.ioHelper = new IoHelper(context);
            }
        }
    }

    public void setModuleType(DeviceType type) {
        this.moduleType = type;
    }

    public void setMode(CardSlot mode) {
        this.mode = mode;
    }

    public void setCardType(RFCardType type) {
        this.cardType = type;
    }

    public RFCardType getCardType() {
        return cardType;
    }

    Context getContext() {
        return context;
    }

    Handler getHandler() {
        return handler;
    }

    public IoHelper getIoHelper() {
        return ioHelper;
    }

    public DeviceType getModuleType() {
        return moduleType;
    }

    public EmvCallback getListener() {
        return listener;
    }

}
