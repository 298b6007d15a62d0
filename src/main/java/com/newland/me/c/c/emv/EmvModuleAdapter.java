/*
 * Implements the EMV terminal on the transfer state machine by routing each kernel step to the
 * EmvInnerLevel2 device, looked up by name on the terminal at every call. Transaction runs, online
 * completion, card info, records and kernel suspension go to that device. PIN, amount and AID
 * replies go instead to the pending tasks in the shared EmvContext, waking the threads that wait
 * on them.
 */
package com.newland.me.c.c.emv;

import com.newland.me.emv.core.BlockingEmvTransfer;
import com.newland.me.emv.core.EmvTransData;
import com.newland.me.emv.core.TransferStateMachine;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.LayoutSpec;
import com.newland.mtype.module.common.emv.SegmentedRecord;
import device2.DeviceRuntimeException;
import device2.DeviceType;
import device2.Terminal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmvModuleAdapter extends TransferStateMachine implements EmvTerminal {

    /**
     * Created in each constructor and reached from other classes through EmvContext.fromModule.
     */
    volatile EmvContext context;

    public EmvModuleAdapter(Terminal terminal, EmvCallback callback) {
        super(terminal, callback);
        context = new EmvContext();
    }

    public EmvModuleAdapter(Terminal terminal, EmvCallback callback, List filters) {
        super(terminal, callback, filters);
        context = new EmvContext();
    }


    @Override
    protected void onRfAvailability(boolean rfDetected) {
        // Suspends the kernel with the RF call when RF is detected, else with the general call;
        // both pass 0.
        if (rfDetected) {
            this.getInnerController().jniService.jniemvrfsuspend(0);
        } else {
            this.getInnerController().jniService.jniemvSuspend(0);
        }
    }

    @Override
    protected BlockingEmvTransfer createTransferDevice() {
        return this.getInnerController();
    }

    void processSecondIssuance() {
        EmvInnerLevel2 controller = this.getInnerController();
        controller.fetchDefaultTransInfo(this.getTransData());
    }


    /**
     * A device under that name that is not an EmvInnerLevel2 raises ClassCastException at the
     * cast.
     */
    protected EmvInnerLevel2 getInnerController() {
        Terminal terminal = this.getReaderManager();
        return (EmvInnerLevel2) terminal.findDeviceByName("EMV_INNERLEVEL2");
    }

    /**
     * Passes 2 and a one-byte buffer to the kernel. Returns that byte widened to int, so values
     * from 0x80 up come back negative; a nonzero call result gives -1.
     */
    protected int readIccData() {
        byte[] outdata = new byte[1];
        int[] outdataLen = new int[1];

        int result = this.getInnerController().jniService.jniemvICCgetdata(2,
                outdata, outdataLen);
        if (result == 0) {
            return outdata[0];
        }
        return -1;
    }

    @Override
    public List getRecords() {
        List<SegmentedRecord> records = new ArrayList<SegmentedRecord>();
        EmvInnerLevel2 controller = this.getInnerController();
        int len = controller.getPbocLogLength();
        LayoutSpec fmt = controller.readPbocLogFormat();
        if (fmt == null)
            return records;
        for (int i = 1; i <= len; i++) {
            SegmentedRecord r = controller.readPbocLog(i, fmt);
            if (r == null)
                break;
            records.add(r);
        }
        return records;
    }

    @Override
    public void setIccData(byte[] data) {
        // Throws DeviceRuntimeException -107 when no PIN task is pending. A null array is passed
        // on with length -1; otherwise the array's own length, e.g. 4 for four bytes.
        if (context == null || context.pinRunnable == null)
            throw new DeviceRuntimeException(-107,
                    "pinEntryRunnable should not be null!");
        if (data != null) {
            context.pinRunnable.onPinResult(data.length, data);
        } else {
            context.pinRunnable.onPinResult(-1, data);
        }
    }

    @Override
    public void setAmount(BigDecimal amount) {
        // Same -107 check, for the amount task; its onResult stores the amount, null included, and
        // sets resultCode to 0.
        if (context == null || context.amountRunnable == null)
            throw new DeviceRuntimeException(-107,
                    "amtEntryRunnable should not be null!");
        context.amountRunnable.onResult(amount);
    }

    @Override
    public EmvCardInfo buildCardInfo(Set tags) {
        EmvInnerLevel2 controller = this.getInnerController();
        return (EmvCardInfo) controller.fetchTransInfoWithTags(EmvCardInfo.class, null, tags);
    }

    @Override
    public EmvTransactionData buildTransactionData(Set tags) {
        EmvInnerLevel2 controller = this.getInnerController();
        // Passes the current transaction data with the tags; buildCardInfo passes null instead.
        return (EmvTransactionData) controller.fetchTransInfoWithTags(EmvTransactionData.class, this.getTransData(),
                tags);
    }

    @Override
    public void setTags(byte[] rb_aid) {
        // Same -107 check, for the AID task; the bytes become its selectedAid.
        if (context == null || context.aidRunnable == null)
            throw new DeviceRuntimeException(-107,
                    "aidselectRunnable should not be null!");
        context.aidRunnable.onResult(rb_aid);
    }

    @Override
    protected int getDefaultMediaType() {
        // COMMON_CARDREADER maps to 0 and COMMON_RFCARDREADER to 1; any other or unset type uses
        // the superclass default.
        DeviceType dt = context.getModuleType();
        if (dt != null) {
            if (dt == DeviceType.COMMON_CARDREADER)
                return 0x00;
            else if (dt == DeviceType.COMMON_RFCARDREADER)
                return 0x01;
        }
        return super.getDefaultMediaType();
    }

    @Override
    public EmvTransactionData buildTransData(EmvTransData data, EmvTransactionData td) {
        EmvInnerLevel2 controller = this.getInnerController();
        return controller.runPbocTransaction(data, td);
    }

    @Override
    protected EmvTransactionData processIssuerResponse(EmvTransData data, EmvTrackData td,
                                                       EmvTransactionData tdd) {
        EmvInnerLevel2 controller = this.getInnerController();
        return controller.completeOnlineTransaction(data, td, tdd);
    }

    @Override
    protected void initKernel(EmvTransData data) {
        // will do nothing for innerlevel2
    }

    @Override
    protected void finishKernel(EmvTransData data, boolean success) {
        EmvInnerLevel2 controller = this.getInnerController();
        controller.suspendKernel(data, success);
    }

}
