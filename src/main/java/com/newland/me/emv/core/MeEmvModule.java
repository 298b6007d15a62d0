/*
 * Carries out the EMV manager operations by turning each call into a device command object,
 * sending it through the inherited run or runWithTimeout, and casting the reply to the type that
 * call expects. Key and application configuration calls wrap the send in a catch-all, returning
 * true when run completes and false on any exception. Query and transaction calls let exceptions
 * and failed casts reach the caller. Tag-list queries merge caller tags with the tags a result
 * class declares and encode them with buildTagBytes. createCandidateList blocks on a
 * PbocLogListener until that listener clears the shared running flag.
 */
package com.newland.me.emv.core;

import com.newland.me.emv.message.AidCommand;
import com.newland.me.emv.message.CapkCommand;
import com.newland.me.emv.message.CapkTradeData;
import com.newland.me.emv.message.TlvEncodeCommand;
import com.newland.me.emv.message.TlvDecodeResponse;
import com.newland.me.emv.message.ReturnDataResponse;
import com.newland.me.emv.message.EndStatus;
import com.newland.me.emv.message.ModeCommand;
import com.newland.me.emv.message.TagListCommand;
import com.newland.me.emv.message.TradeResultResponse;
import com.newland.me.emv.message.TagWriteCommand;
import com.newland.me.emv.message.TagDecodeCommand;
import com.newland.me.emv.message.TagDecodeResponse;
import com.newland.me.emv.message.TradeData;
import com.newland.me.magcard.MagCardRequest;
import com.newland.me.magcard.MagCardResponse;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtype.module.common.emv.DataRecordType;
import com.newland.mtype.module.common.emv.EmvAppInfo;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvManager;
import com.newland.mtype.module.common.emv.EmvTagData;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.EmvTransactionRecord;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtype.module.common.emv.TagDefinition;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.module.common.emv.EmvCodec;
import crypto2.KeyIndexData;
import app.util.EmvUtils;
import device2.DeviceRuntimeException;
import device2.DeviceType;
import cardreader.TrackReadMode;
import magcard.SwipResult;
import magcard.SwipStatus;
import cardreader.AlgorithmParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MeEmvModule extends BlockingEmvTransfer implements EmvManager {
    /**
     * Set by registerApplication and read back by getConfig; volatile, so a value stored by one
     * thread is visible to another thread reading it.
     */
    private volatile EmvAppInfo context;
    /**
     * One registry shared by every instance; its definitions map backs getTagDefinition.
     */
    private static final EmvCodec CONFIG = EmvUtils.getTagRegistry();
    /**
     * Wait limit in seconds for the tag-list, TLV and tag-decode exchanges below; readMagCard uses
     * its own 15 seconds instead.
     */
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * Loop flag for createCandidateList: set to true before waiting, and set to false by
     * PbocLogListener on online result, failure or fallback.
     */
    Boolean running = true;
    DeviceLogger log = DeviceLoggerFactory.getLogger(MeEmvModule.class);

    /**
     * 构造函数
     *
     * @param deviceSession
     */
    public MeEmvModule(DeviceSession deviceSession) {
        super(deviceSession);
    }

    /**
     * Joins the encoded form of each tag, in the set's iteration order, into one byte array,
     * calling encodeTag with true for every tag; an empty set gives an empty array. A write
     * failure is rethrown as DeviceRuntimeException with code -100.
     */
    static byte[] buildTagBytes(Set<Integer> tags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Integer tag : tags) {
            byte[] tagBytes = EmvUtils.encodeTag(tag, true);
            try {
                out.write(tagBytes);
            } catch (IOException e) {
                throw new DeviceRuntimeException(-100, "init trans context required tag failed!");
            }
        }
        return out.toByteArray();
    }

    @Override
    public void registerApplication(EmvAppInfo context) {
        // Keeps the given reference as it is; getConfig hands back this same object.
        this.context = context;
    }

    @Override
    public boolean isKnownTag(byte[] tx) {
        // Builds a CapkCommand with forLoad from the caller's bytes. A false result covers any
        // exception, including one thrown while building the command before anything is sent.
        try {
            CapkCommand request = CapkCommand.forLoad(tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean verifyCapk(byte[] tx) {
        try {
            // Same true/false pattern, using an AidCommand parsed from the raw bytes.
            AidCommand request = AidCommand.fromBytes(tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean matchesTag(byte[] tx, int size) {
        try {
            // The size is passed along with the bytes to forReplace; any failure in building or
            // sending gives false.
            CapkCommand request = CapkCommand.forReplace(tx, size);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean removeAid(byte[] tx) {
        try {
            // Sends a CapkCommand created by fromBytes; false on any exception.
            CapkCommand request = CapkCommand.fromBytes(tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean addAid(EmvCardData aidconfiguration) {
        try {
            // The AID configuration object is turned into an AidCommand before sending.
            AidCommand request = AidCommand.fromConfig(aidconfiguration);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkSignature(byte[] tx, CapkEntry capkConfiguration) {
        try {
            // Sends the bytes together with the key entry through forAppend; false on any
            // exception.
            CapkCommand request = CapkCommand.forAppend(tx, capkConfiguration);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isTerminalConfigured() {
        try {
            // Uses forLoad like isKnownTag but with null in place of caller data; true means only
            // that run returned without throwing.
            CapkCommand request = CapkCommand.forLoad(null);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isInitialized() {
        try {
            // Sends a query AidCommand that takes no arguments.
            AidCommand request = AidCommand.newQuery();
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isAidSupported(byte[] tx) {
        try {
            // Sends an AidCommand from forReplace built on the caller's bytes.
            AidCommand request = AidCommand.forReplace(tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isOpened() {
        // Reports true without contacting the device.
        return true;
    }

    public SwipResult readMagCard(TrackReadMode[] readModes, KeyIndexData
            keyIndex, AlgorithmParams timeOut) {
        // Waits at most 15 seconds. A SUCCESS status gives a result with card info, read modes and
        // the three tracks, with the last five fields null; any other status is returned on its
        // own, and a null reply becomes SWIP_FAILED.
        MagCardRequest request = new MagCardRequest(readModes, keyIndex, timeOut);
        MagCardResponse trackCipherData = (MagCardResponse) runWithTimeout(request, 15L, TimeUnit.SECONDS);
        if (trackCipherData != null) {
            if (trackCipherData.getSwipStatus() == SwipStatus.SUCCESS) {
                return new SwipResult(trackCipherData.toCardInfo(), trackCipherData.getTrackReadModes(),
                        trackCipherData.getTrack1(), trackCipherData.getTrack2(), trackCipherData.getTrack3(),
                        null, null, null, null, null);
            } else {
                return new SwipResult(trackCipherData.getSwipStatus());
            }
        } else {
            return new SwipResult(SwipStatus.SWIP_FAILED);
        }
    }

    @Override
    protected EmvTerminal createReader(EmvCallback noneCallBack) {
        // Uses the simple step sequence, the same one createCandidateList uses.
        return new EmvModuleImpl(getTerminal(), noneCallBack, TransferStep.simpleSteps());
    }

    @Override
    EmvAppInfo getConfig() {
        // Returns null until registerApplication has stored a value.
        return context;
    }

    @Override
    public List createCandidateList(EmvCallback emvCallback) {
        // Reset first, so a flag cleared by an earlier call does not end this wait at once.
        running = true;
        PbocLogListener fetchPbloLogListener = new PbocLogListener(this);
        // Creates a terminal wired to the listener and calls setLimits with 0, 10, two zero
        // amounts and false; the terminal reference is not kept, and the listener callbacks drive
        // what follows.
        new EmvModuleImpl(getTerminal(), fetchPbloLogListener, TransferStep.simpleSteps())
                .setLimits(0, 10, new BigDecimal(0), new BigDecimal(0), false);
        // Each awaitResult waits only briefly on the listener's lock, so the loop keeps rechecking
        // running; an interrupt or other exception is logged and the loop goes on.
        while (running) {
            try {
                fetchPbloLogListener.awaitResult();
            } catch (Exception e) {
                log.error("MEEmvModule fetchPbocLog 线程等待异常：" + e);
            }
        }
        // finished holds the value passed to onOnlineResult; it stays false after onFailure or
        // onFinished. In that case any stored error is logged and null is returned.
        if (fetchPbloLogListener.finished) {
            return fetchPbloLogListener.logs;
        } else {
            if (fetchPbloLogListener.error != null) {
                log.error("MEEmvModule fetchPbocLog fetchPbloLogListener抛异常：" + fetchPbloLogListener.error);
            }
        }
        return null;
    }

    @Override
    public void setVendor(KernelVendor transMode) {
        // Stores the vendor in the inherited transMode field.
        this.transMode = transMode;
    }

    @Override
    public EmvTerminal createTerminal(EmvCallback callback) {
        // Uses the default step sequence; MeEmvModuleExt switches to contactless steps here.
        return new EmvModuleImpl(getTerminal(), callback, TransferStep.defaultSteps());
    }

    @Override
    public String getSerialNumber() {
        // No serial number is reported.
        return null;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_EMV;
    }

    @Override
    public TagDefinition getTagDefinition(int tag) {
        // Looks the tag number up in the shared registry's definitions map.
        return CONFIG.getDefinitions().get(tag);
    }

    @Override
    public boolean setTagValue(int tag, byte[] value) {
        // Tag values cannot be written or read through this module; both methods throw.
        throw new UnsupportedOperationException("not support this method!");
    }

    @Override
    public byte[] getTagBytes(int tag) {
        throw new UnsupportedOperationException("not support this method!");
    }

    EmvCardInfo queryTerminalConfig(Set<Integer> tag) {
        // The caller's tags are copied into a new set, so the caller's set is not changed and
        // duplicate tags collapse. The tags declared on EmvCardInfo are then added, and the card
        // info is taken from the TradeResultResponse.
        Set<Integer> tx = new HashSet<Integer>();
        tx.addAll(tag);
        tx.addAll(EmvTagData.collectTags(EmvCardInfo.class));
        TradeResultResponse cmdRseponse = (TradeResultResponse) runWithTimeout(new TagListCommand(buildTagBytes(tx)),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return cmdRseponse.getResult();
    }

    EmvTransactionData executeTrans(EmvTransData trans_config, EmvTransactionData td) {
        // Sends the transaction configuration as a TLV command and returns whatever decodeInto
        // produces from the reply and td.
        TlvDecodeResponse cmdRseponse = (TlvDecodeResponse) runWithTimeout(new TlvEncodeCommand(trans_config),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return cmdRseponse.decodeInto(td);
    }

    EmvTransactionData executeWithParams(EmvTrackData emvTraceData, EmvTransactionData td) {
        // Sends the track data as a tag-decode command and decodes the reply into td.
        TagDecodeResponse cmdRseponse = (TagDecodeResponse) runWithTimeout(new TagDecodeCommand(emvTraceData),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return cmdRseponse.decodeInto(td);
    }

    EmvTransactionData executeWithTags(Set<Integer> selectTags, EmvTransactionData td) {
        // Same merge as queryTerminalConfig, but it adds the tag set of a fresh EmvTransactionData
        // and decodes the reply into td.
        Set<Integer> tags = new HashSet<Integer>();
        tags.addAll(selectTags);
        tags.addAll(new EmvTransactionData().getTagSet());
        TradeResultResponse cmdRseponse = (TradeResultResponse) runWithTimeout(new TagListCommand(buildTagBytes(tags)),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return cmdRseponse.decodeInto(td);
    }

    void setPbocFlag(boolean endUi) {
        // Sends an EndStatus carrying endUi; unlike the boolean methods, exceptions from run reach
        // the caller.
        EndStatus request = new EndStatus(endUi);
        run(request);
    }

    @Override
    public boolean sendTransactionRecord(EmvTransactionRecord otherData) {
        try {
            // Writes the record's tags through a TagWriteCommand; false on any exception.
            TagWriteCommand request = new TagWriteCommand(otherData);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public CapkEntry findApplication(byte[] keyIndex, int hashAlgoFlag) {
        // Returns the key entry from the CapkTradeData reply; a reply of another type raises
        // ClassCastException.
        CapkCommand request = CapkCommand.forUpdate(keyIndex, hashAlgoFlag);
        CapkTradeData response = (CapkTradeData) run(request);
        return response.getCapk();
    }

    @Override
    public EmvCardData parseAid(byte[] rid) {
        // Sends AidCommand.forAppend with the RID and returns the configuration from the TradeData
        // reply.
        TradeData result = (TradeData) run(AidCommand.forAppend(rid));
        return result.getConfig();
    }

    @Override
    public List getCapkList() {
        // Sends AidCommand.clearAll and returns the tag list carried by the TradeData reply.
        TradeData result = (TradeData) run(AidCommand.clearAll());
        return result.getTagList();
    }

    @Override
    public byte[] getDataBlock(DataRecordType operateFlag) {
        // Sends a ModeCommand for the given record type and returns the raw bytes of the reply.
        ModeCommand request = new ModeCommand(operateFlag);
        ReturnDataResponse tradeData = (ReturnDataResponse) run(request);
        return tradeData.getReturnData();
    }

    @Override
    public List getLoadedAids() {
        // Sends an empty CapkCommand and returns the key list from the reply.
        CapkCommand request = CapkCommand.newEmpty();
        CapkTradeData response = (CapkTradeData) run(request);
        return response.getCapkList();
    }

}
