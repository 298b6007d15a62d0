/*
 * Drives an EMV transaction through a sequence of TransferSteps and reports the outcome to an
 * EmvCallback. setAmounts or setLimits prepare the kernel parameters and call initKernel on the
 * caller's thread, and advanceStep then runs on a new thread. It picks the next step, sets the
 * kernel step code, has the subclass build transaction data and lets a StepHandler judge the
 * result code. An approved card-ready step goes online through onAuthorized, and setListener
 * resumes with the issuer response. Every ending passes through moveToFinish, and every listener
 * callback runs on its own thread.
 */
package com.newland.me.emv.core;

import app.cardreader.CardReader;
import cardreader.CardSlot;
import rfcard.PowerUpResult;
import rfcard.RfCardReader;
import com.newland.me.c.c.emv.EmvModuleAdapter;
import com.newland.me.module.cardreader.BaseCardReaderDevice;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvAppInfo;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvErrorException;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import device2.DeviceType;
import device2.Terminal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class TransferStateMachine implements EmvTerminal {
    public static final int STEP_ROUTE_5 = 5;

    public static final int STEP_ROUTE_6 = 6;

    public static final int STEP_ROUTE_7 = 7;

    public static final int STEP_ROUTE_8 = 8;

    /**
     * Result codes read from transData.getDf75() after each kernel call; DefaultStepHandler and
     * processSecondIssuance branch on them.
     */
    public static final int RESULT_OK = 0;

    public static final int RESULT_ONLINE = 1;

    public static final int RESULT_DECLINED = 2;

    /**
     * This code leads online only at STEP_CARD_READY; at any other step DefaultStepHandler treats
     * it as an unknown code.
     */
    public static final int RESULT_RETRY = 3;

    /**
     * Accepted only after the issuer response, where it ends the transfer without approval;
     * DefaultStepHandler rejects it.
     */
    public static final int RESULT_CONTINUE = 4;

    public static final int RESULT_ABORT = 255;

    public static final int RESULT_FALLBACK = 254;

    public static final int RESULT_UNKNOWN = -2105;

    public static final int RESULT_CARD_ERROR = 247;

    /**
     * prepareParams writes MODE_ICC when an IC card reader is supported, otherwise MODE_RF when an
     * RF reader is, and otherwise the value from getDefaultMediaType.
     */
    public static final int MODE_ICC = 0;

    public static final int MODE_RF = 1;

    public static final int MODE_MAGNETIC = 2;

    public static final int MODE_MANUAL = 3;

    public static final int MODE_FALLBACK = 4;

    static DeviceLogger LOG = DeviceLoggerFactory.getLogger(TransferStateMachine.class);

    // Kernel (PBOC) step code for each transfer step
    private static Map STEP_TO_PBOC_CODE = new HashMap();

    static {
        // Only these five steps have kernel codes; advanceStep fails with an EmvException when the
        // next step from the list is any other step.
        STEP_TO_PBOC_CODE.put(TransferStep.STEP_CONFIGURED, 0);
        STEP_TO_PBOC_CODE.put(TransferStep.STEP_SELECTED, 1);
        STEP_TO_PBOC_CODE.put(TransferStep.STEP_READING, 4);
        STEP_TO_PBOC_CODE.put(TransferStep.STEP_CARD_READY, 6);
        STEP_TO_PBOC_CODE.put(TransferStep.STEP_FALLBACK, 8);
    }

    /**
     * Holds the latest data returned by buildTransData or processIssuerResponse. Handlers read its
     * df75 result code, and advanceStep creates it on the first step.
     */
    EmvTransactionData transData;

    /**
     * Created by prepareParams. advanceStep writes the kernel step code into it, so advancing
     * before startTransfer fails through handleError.
     */
    private EmvTransData pbocParams;

    private EmvTrackData issuerResponse;

    private EmvAppInfo emvConfig;

    private List steps = TransferStep.defaultSteps();

    /**
     * Read without locking, but each checked transition (to ONLINE, ISSUER or FINISHED) happens
     * inside synchronized(this), so two threads cannot both take it.
     */
    volatile TransferStep step = TransferStep.STEP_INIT;

    /**
     * Set by DefaultStepHandler on a RETRY result at STEP_CARD_READY; advanceStep then goes online
     * instead of finishing.
     */
    boolean pendingConfirm = false;

    /**
     * Steps without an entry get a fresh DefaultStepHandler each time they are handled.
     */
    private final Map stepHandlers = new HashMap();

    EmvCallback listener;

    private Terminal readerManager;

    private CardReader cardReader;

    protected TransferStateMachine(Terminal readerManager, EmvCallback listener) {
        this.listener = listener;
        this.readerManager = readerManager;
        // The common card reader must be a BaseCardReaderDevice; its supported list drives
        // hasReader and the transaction data's callback handler.
        this.cardReader = (BaseCardReaderDevice) readerManager.findDevice(DeviceType.COMMON_CARDREADER);

        // With RF support the sequence skips STEP_SELECTED, so the RetryStepHandler pause at that
        // step does not occur.
        if (hasReader(DeviceType.COMMON_RFCARDREADER)) {
            this.steps = TransferStep.contactlessSteps();
        }

        registerStepHandlers();
    }

    /**
     * Uses the given sequence as it is, for example simpleSteps or fallbackSteps, whatever the RF
     * support.
     */
    protected TransferStateMachine(Terminal readerManager, EmvCallback listener, List steps) {
        this.listener = listener;
        this.readerManager = readerManager;
        this.cardReader = (BaseCardReaderDevice) readerManager.findDevice(DeviceType.COMMON_CARDREADER);
        this.steps = steps;

        registerStepHandlers();
    }

    /**
     * Runs on the caller's thread, so an out-of-range amount or a missing media type throws to the
     * caller of setAmounts or setLimits instead of reaching handleError. All parameters are set
     * before initKernel receives them.
     */
    private void prepareParams(int transType, int entryMode, BigDecimal amount,
            BigDecimal otherAmount, boolean online) {
        this.pbocParams = new EmvTransData();

        if (hasReader(DeviceType.COMMON_ICCARDREADER)) {
            this.pbocParams.setTransMode(MODE_ICC);
        } else if (hasReader(DeviceType.COMMON_RFCARDREADER)) {
            this.pbocParams.setTransMode(MODE_RF);
        } else {
            this.pbocParams.setTransMode(getDefaultMediaType());
        }

        this.pbocParams.setTransType(transType);
        this.pbocParams.setEntryMode(entryMode);

        if (amount != null) {
            this.pbocParams.setAmount(formatAmount(amount));
        }

        if (otherAmount != null) {
            this.pbocParams.setOtherAmount(formatAmount(otherAmount));
        }

        this.pbocParams.setOnline(online);

        // The EmvAppInfo registered on the device returned by createTransferDevice is captured
        // before initKernel runs.
        BlockingEmvTransfer transferDevice = createTransferDevice();
        this.emvConfig = transferDevice.getConfig();
        this.initKernel(this.pbocParams);
    }

    private void scheduleOnRequest(EmvTransactionData transData) {
        runAsync(new RequestNotifier(this, transData));
    }

    private void scheduleOnError(Exception error) {
        runAsync(new ErrorNotifier(this, error));
    }

    /**
     * Only STEP_CARD_READY may go online. The check and the move to STEP_ONLINE share one lock,
     * and the listener is notified only after the lock is released.
     */
    private void startOnlineProcess(EmvTransactionData transData) throws Exception {
        synchronized (this) {
            if (this.step != TransferStep.STEP_CARD_READY) {
                throw new EmvException("not accepted step:" + this.step);
            }
            this.step = TransferStep.STEP_ONLINE;
        }

        scheduleOnRequest(transData);
    }

    /**
     * The first caller marks the transfer finished and calls finishKernel. Later calls return
     * early, while their callers still schedule their own notifications.
     */
    private void moveToFinish(boolean online) {
        synchronized (this) {
            if (this.step == TransferStep.STEP_FINISHED) {
                return;
            }
            this.step = TransferStep.STEP_FINISHED;
        }

        finishKernel(this.pbocParams, online);
    }

    private void registerStepHandlers() {
        // An OK result at these steps pauses and calls the listener's onCardDataReady instead of
        // advancing at once.
        this.stepHandlers.put(TransferStep.STEP_SELECTED, new RetryStepHandler(this));
        this.stepHandlers.put(TransferStep.STEP_FALLBACK, new RetryStepHandler(this));
    }

    /**
     * Reached from advanceStep when the step is STEP_ONLINE. A wrong step or missing issuer data
     * throws before the try block and so reaches handleError through advanceStep; inside the try,
     * the kernel's new result code decides the ending.
     */
    private void processSecondIssuance() {
        TransferStep currentStep = step;
        if (currentStep == null) {
            throw new EmvException("not accepted step:" + currentStep);
        }
        synchronized (this) {
            if (this.step != TransferStep.STEP_ONLINE) {
                throw new EmvException("not accepted step:" + this.step);
            }
            this.step = TransferStep.STEP_ISSUER;
        }
        EmvTrackData issuerData = this.issuerResponse;
        if (issuerData != null) {
            try {
                this.transData = processIssuerResponse(this.pbocParams, issuerData, this.transData);

                Integer processCode = this.transData.getDf75();
                System.out.println("unknown processingCode:" + processCode
                        + ",currentStep:" + this.step);
                if (processCode == null) {
                    throw new EmvErrorException(-1,
                            "processing meet unknown rslt: processCode == null");
                }

                // DECLINED, CONTINUE, OK and ABORT all end without approval. Only ONLINE ends with
                // onOnlineResult(true), and other codes fall through to the error below.
                switch (processCode) {
                    case RESULT_DECLINED:
                    case RESULT_CONTINUE:
                    case RESULT_OK:
                        completeWith(false);
                        return;
                    case RESULT_ONLINE:
                        completeWith(true);
                        return;
                    case RESULT_ABORT:
                        completeWith(false);
                        return;
                    default:
                        break;
                }

                throw new EmvErrorException(processCode, "unknown processingCode:"+processCode
                        + ",currentStep:" + this.step);
            } catch (Exception e) {
                handleError(e);
            }
        } else {
            throw new EmvException("second issuance request should not be null!");
        }
    }

    /**
     * Converts to minor units: 12.345 rounds half-up to 12.35, and multiplying by 100 gives
     * "1235". After setScale(2) the product has no fraction left for toBigInteger to drop.
     */
    private String formatAmount(BigDecimal amount) {
        long amt = (amount.setScale(2, RoundingMode.HALF_UP)).multiply(
                new BigDecimal("100")).toBigInteger().longValue();

        // Caps the value at twelve digits; 10000000000.00 becomes 1000000000000 and is rejected.
        if (amt > 999999999999L) {
            throw new IllegalArgumentException("amt out of range:" + amt);
        }
        return Long.toString(amt);
    }

    private void scheduleCompletion(EmvTransactionData transData) {
        runAsync(new FallbackNotifier(this, transData));
    }

    /**
     * Each task gets a new thread, so listener callbacks run apart from the stepping thread, and
     * separately scheduled notifications have no fixed order.
     */
    final void runAsync(Runnable task) {
        (new Thread(task)).start();
    }

    private void scheduleResult(boolean online, EmvTransactionData transData) {
        runAsync(new FinishNotifier(this, online, transData));
    }

    /**
     * Compares by identity against the reader's supported list; a null list means that no reader
     * type is supported.
     */
    protected boolean hasReader(DeviceType deviceType) {
        DeviceType[] aids = this.cardReader.getSupportedAids();
        if (aids == null)
            return false;
        for (DeviceType dt : aids) {
            if (deviceType == dt)
                return true;
        }
        return false;
    }

   /**
    * Decides the next step under the lock: CARD_READY goes to ONLINE when pendingConfirm is set
    * and to FINISHED otherwise, ONLINE goes to ISSUER, and other steps follow the step list. Any
    * exception, including one thrown by a handler, ends the transfer through handleError.
    */
   protected void advanceStep(){
       try {
           TransferStep nextStep;
           TransferStep lstep = step;
           if (lstep == null) {
               throw new EmvException("current step should not be null!");
           }

           synchronized (this) {
               lstep = step;
               if (lstep == TransferStep.STEP_CARD_READY) {
                   if (pendingConfirm) {
                       nextStep = TransferStep.STEP_ONLINE;
                   } else {
                       nextStep = TransferStep.STEP_FINISHED;
                   }
               } else if (lstep == TransferStep.STEP_ONLINE) {

                   nextStep = TransferStep.STEP_ISSUER;

               } else {
                   // With defaultSteps, INIT leads to CONFIGURED (kernel code 0), then SELECTED
                   // (1), then CARD_READY (6). A null result at the end of a shorter list, such as
                   // after SELECTED in simpleSteps, completes the transfer as approved.
                   nextStep = lstep.nextStep(this.steps);
               }
           }

           if (nextStep != null) {
               if (nextStep == TransferStep.STEP_ONLINE) {
                   startOnlineProcess(this.transData);
                   return;
               }
               if (nextStep == TransferStep.STEP_ISSUER) {
                   processSecondIssuance();
                   return;
               }
               if (nextStep == TransferStep.STEP_FINISHED) {
                   completeWith(true);
                   return;
               }

               this.step = nextStep;

               Integer mappedStep = (Integer) STEP_TO_PBOC_CODE.get(this.step);
               if (mappedStep == null) {
                   throw new EmvException("unknown step translate to pboc step:" + nextStep);
               }

               this.pbocParams.setPbocStep(mappedStep);
               // Created once per transfer, with the first supported reader type as its callback
               // handler, so an empty or null list throws and ends in handleError.
               if (this.transData == null) {
                   this.transData = new EmvTransactionData();
                   this.transData.setCallbackHandler(this.cardReader.getSupportedAids()[0]);
               }

               this.transData = buildTransData(this.pbocParams, this.transData);

               StepHandler handler = (StepHandler) this.stepHandlers.get(this.step);
               if (handler == null) {
                   handler = new DefaultStepHandler(this);
               }
               handler.handle();
           } else {
               completeWith(true);
           }

       }
       catch (Exception e) {
           handleError(e);
       }
    }

    protected abstract void onRfAvailability(boolean rfDetected);

    /**
     * Ends on the fallback path: the kernel is finished without approval and onFinished is
     * scheduled in finally. It is therefore sent even if finishing fails, alongside the onFailure
     * that handleError then schedules.
     */
    protected void finishTransfer() {
        try {
            moveToFinish(false);
        } catch (Exception e) {
            handleError(e);
        } finally {
            scheduleCompletion(this.transData);
        }
    }

    public List getSteps() {
        return this.steps;
    }

    public TransferStep getStep() {
        return this.step;
    }

    public boolean isPendingConfirm() {
        return this.pendingConfirm;
    }

    public EmvTransactionData getTransData() {
        return this.transData;
    }

    public EmvTransData getPbocParams() {
        return this.pbocParams;
    }

    public EmvTrackData getIssuerResponse() {
        return this.issuerResponse;
    }

    public EmvCallback getListener() {
        return this.listener;
    }

    public Terminal getReaderManager() {
        return this.readerManager;
    }

    protected abstract BlockingEmvTransfer createTransferDevice();

    protected EmvAppInfo getEmvConfig() {
        return this.emvConfig;
    }

    /**
     * Ends the transfer directly with the given flag as the onOnlineResult outcome; reset uses
     * false.
     */
    @Override
    public void setCardPresent(boolean result) {
        completeWith(result);
    }

    @Override
    public List getRecords() {
        throw new UnsupportedOperationException("not support this method!");
    }

    @Override
    public void setIccData(byte[] iccData) {
    }

    @Override
    public void setAmount(BigDecimal amount) {
    }

    /**
     * Supplies the issuer response after onAuthorized; with the step at STEP_ONLINE, advanceStep
     * moves on to processSecondIssuance.
     */
    @Override
    public void setListener(EmvTrackData trackData) {
        this.issuerResponse = trackData;
        advanceStep();
    }

    /**
     * Starts a transfer with fixed transType 0 and entryMode 1. An RF card is powered up for three
     * seconds only when this is an EmvModuleAdapter with an RF reader, and a power-up failure is
     * only logged.
     */
    @Override
    public void setAmounts(BigDecimal amount, BigDecimal otherAmount, boolean online) {
        DeviceType type = DeviceType.COMMON_RFCARDREADER;

        onRfAvailability(hasReader(type));

        if ((this instanceof EmvModuleAdapter) && (hasReader(type))) {

            RfCardReader rfReader = (RfCardReader) this.readerManager.findDevice(type);
            try {
                PowerUpResult powerUp = rfReader.powerUp(new CardSlot[] {CardSlot.ACARD, CardSlot.BCARD},
                        3, TimeUnit.SECONDS);

                if (LOG.isDebugEnabled() && powerUp != null) {
                    LOG.debug("rfcard powerup:" + powerUp.getInfo());
                }

            } catch (Exception e) {
                LOG.debug("powerOn failed:" + e.getMessage());
            }
        }

        // A zero or negative other amount is dropped; for example, 0.00 leaves otherAmount unset
        // in the kernel parameters.
        if ((otherAmount != null) && (otherAmount.compareTo(new BigDecimal("0.00")) > 0)) {
            startTransfer(0, 1, amount, otherAmount, online);
        } else {
            startTransfer(0, 1, amount, null, online);
        }
    }

    @Override
    public void setTags(byte[] tags) {
    }

    /**
     * true continues to the next step, as SyncEmvListener does after onCardDataReady; false ends
     * the transfer without approval.
     */
    @Override
    public void setPinBypass(boolean bypass) {
        if (bypass) {
            advanceStep();
        } else {
            completeWith(false);
        }
    }

    /**
     * Works like setAmounts but with a caller-chosen transType and entryMode, and passes
     * otherAmount as given; an entryMode of -1 is derived in startTransfer.
     */
    @Override
    public void setLimits(int transType, int entryMode, BigDecimal amount,
            BigDecimal otherAmount, boolean online) {
        DeviceType type = DeviceType.COMMON_RFCARDREADER;

        onRfAvailability(hasReader(type));

        if ((this instanceof EmvModuleAdapter) && (hasReader(type))) {

            RfCardReader rfReader = (RfCardReader) this.readerManager.findDevice(type);
            try {
                PowerUpResult powerUp = rfReader.powerUp(new CardSlot[] {CardSlot.ACARD, CardSlot.BCARD},
                        3, TimeUnit.SECONDS);

                if (LOG.isDebugEnabled() && powerUp != null) {
                    LOG.debug("rfcard powerup:" + powerUp.getInfo());
                }

            } catch (Exception e) {
                LOG.debug("powerOn failed:" + e.getMessage());
            }
        }

        startTransfer(transType, entryMode, amount, otherAmount, online);
    }

    @Override
    public void reset() {
        setCardPresent(false);
    }

    /**
     * Used when the reader supports neither IC nor RF cards. It throws, so such a subclass has to
     * override it before a transfer can start.
     */
    protected int getDefaultMediaType() {
        throw new EmvException("cannot start emv transfer without a expected mediatype!");
    }

    /**
     * Called for each list step after the kernel step code is set. Its return value replaces
     * transData, and a null result or a missing df75 ends the transfer through handleError.
     */
    public abstract EmvTransactionData buildTransData(
            EmvTransData data,
            EmvTransactionData transactionData);

    /**
     * Receives the issuer response at STEP_ISSUER; the df75 code of the returned data decides the
     * final outcome in processSecondIssuance.
     */
    protected abstract EmvTransactionData processIssuerResponse(
            EmvTransData data,
            EmvTrackData trackData,
            EmvTransactionData transactionData);

    /**
     * An entryMode of -1 is replaced by the value ProcessingCodeMapper derives from transType.
     * Parameters are prepared on the caller's thread, and the steps then run on a new thread
     * starting from the current step.
     */
    protected void startTransfer(int transType, int entryMode, BigDecimal amount,
            BigDecimal otherAmount, boolean online) {
        if (entryMode == -1) {
            entryMode = ProcessingCodeMapper.mapProcessingCode(transType).intValue();
        }

        prepareParams(transType, entryMode, amount, otherAmount, online);
        (new Thread(new StepRunner(this))).start();
    }

    protected abstract void initKernel(EmvTransData data);

    protected abstract void finishKernel(EmvTransData data, boolean success);

    /**
     * Finishes the kernel without approval and schedules onFailure in finally, so the listener
     * learns of the error even when finishing throws.
     */
    protected void handleError(Exception error) {
        try {
            moveToFinish(false);
        } catch (Exception e) {
            LOG.error("invoke emv finish command failed!", e);
        } finally {
            scheduleOnError(error);
        }
    }

    /**
     * Finishes the kernel and schedules onOnlineResult with the given flag; if finishing throws,
     * onFailure is scheduled as well.
     */
    protected void completeWith(boolean online) {
        try {
            moveToFinish(online);
        } catch (Exception e) {
            handleError(e);
        } finally {
            scheduleResult(online, this.transData);
        }
    }

}
