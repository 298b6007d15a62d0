/*
 * Replaces the parent module's key, application, tag-query, transaction, end-of-transaction and
 * record exchanges with request classes that also carry the kernel vendor. Each request is built
 * with the inherited transMode as it stands at call time, so the vendor last given to setVendor
 * goes with it. Configuration calls keep the parent's pattern of returning true when run completes
 * and false on any exception. Query and transaction calls cast the reply and let failures reach
 * the caller. createTerminal switches to the contactless step sequence, and the tag-list queries
 * still encode their merged tag sets with the parent's buildTagBytes.
 */
package com.newland.me.emv.core;

import com.newland.me.emv.AidConfigResponse;
import com.newland.me.emv.AidOperationRequest;
import com.newland.me.emv.CaKeyOperationRequest;
import com.newland.me.emv.CaKeyResponse;
import com.newland.me.emv.ConfigLoadRequest;
import com.newland.me.emv.EndTransactionRequest;
import com.newland.me.emv.ModeSetRequest;
import com.newland.me.emv.ReturnDataResponse;
import com.newland.me.emv.TagDataQueryResponse;
import com.newland.me.emv.TagDataRequestAlt;
import com.newland.me.emv.TagDataRequestAlt2;
import com.newland.me.emv.TagListRequest;
import com.newland.me.emv.TlvDecodeResponse;
import com.newland.me.emv.TransactionDataResponse;
import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtype.module.common.emv.DataRecordType;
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
import com.newland.mtypex.DeviceSession;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MeEmvModuleExt extends MeEmvModule implements EmvManager {
    /**
     * Wait limit in seconds for the overridden runWithTimeout calls; it has the same value as the
     * parent's private constant, which this class cannot read.
     */
    private static final int TIMEOUT_SECONDS2 = 60;

    /**
     * 构造函数
     * 
     * @param deviceSession
     */
    public MeEmvModuleExt(DeviceSession deviceSession) {
        super(deviceSession);
    }

    @Override
    public boolean isKnownTag(byte[] tx) {
        try {
            // Uses CaKeyOperationRequest.createAdd with the current vendor and the caller's bytes;
            // false on any exception.
            CaKeyOperationRequest request = CaKeyOperationRequest.createAdd(transMode, tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean verifyCapk(byte[] tx) {
        try {
            // Sends the raw bytes through AidOperationRequest.createUpdateRaw.
            AidOperationRequest request = AidOperationRequest.createUpdateRaw(transMode, tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean matchesTag(byte[] tx, int size) {
        try {
            // The size travels with the bytes in createUpdateIndexed.
            CaKeyOperationRequest request = CaKeyOperationRequest.createUpdateIndexed(transMode, tx, size);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean removeAid(byte[] tx) {
        try {
            // Sends the bytes through CaKeyOperationRequest.createUpdateRaw; false on any
            // exception.
            CaKeyOperationRequest request = CaKeyOperationRequest.createUpdateRaw(transMode, tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean addAid(EmvCardData aidconfiguration) {
        try {
            // The AID configuration object goes into createUpdate along with the vendor.
            AidOperationRequest request = AidOperationRequest.createUpdate(transMode, aidconfiguration);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean checkSignature(byte[] tx, CapkEntry capkConfiguration) {
        try {
            // Sends the bytes and key entry through createUpdate.
            CaKeyOperationRequest request = CaKeyOperationRequest.createUpdate(transMode, tx, capkConfiguration);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isTerminalConfigured() {
        try {
            // Same add request as isKnownTag, but with null data.
            CaKeyOperationRequest request = CaKeyOperationRequest.createAdd(transMode, null);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isInitialized() {
        try {
            // Sends a query that carries only the vendor.
            AidOperationRequest request = AidOperationRequest.createQuery(transMode);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isAidSupported(byte[] tx) {
        try {
            // Sends the bytes through AidOperationRequest.createLoad.
            AidOperationRequest request = AidOperationRequest.createLoad(transMode, tx);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 查询基础配置信息
     * 
     * @param tag 标签集合
     * @return 基础配置信息
     */
    @Override
    EmvCardInfo queryTerminalConfig(Set<Integer> tag) {
        // The merged set is new, so duplicates collapse and the caller's set is left untouched;
        // the summary of the reply is returned.
        Set<Integer> tx = new HashSet<Integer>();
        tx.addAll(tag);
        tx.addAll(EmvTagData.collectTags(EmvCardInfo.class));
        TagListRequest request = new TagListRequest(transMode, MeEmvModule.buildTagBytes(tx));
        TagDataQueryResponse cmdRseponse = (TagDataQueryResponse) runWithTimeout(request, TIMEOUT_SECONDS2,
                TimeUnit.SECONDS);
        return cmdRseponse.getSummary();
    }

    /**
     * 发送交易配置数据
     * 
     * @param trans_config 配置数据
     * @param td 交易事务数据
     * @return 交易事务数据
     */
    @Override
    EmvTransactionData executeTrans(EmvTransData trans_config, EmvTransactionData td) {
        ConfigLoadRequest request = new ConfigLoadRequest(transMode, trans_config);
        // The reply is decoded with decodeTags instead of the parent's decodeInto.
        TlvDecodeResponse cmdRseponse = (TlvDecodeResponse) runWithTimeout(request, TIMEOUT_SECONDS2, TimeUnit.SECONDS);
        return cmdRseponse.decodeTags(td);
    }

    /**
     * 提交交易跟踪数据
     * 
     * @param emvTraceData 交易跟踪数据
     * @param td 交易事务数据
     * @return 交易事务数据
     */
    @Override
    EmvTransactionData executeWithParams(EmvTrackData emvTraceData, EmvTransactionData td) {
        // The reply is a TransactionDataResponse, decoded into td by decodeResponse.
        TagDataRequestAlt request = new TagDataRequestAlt(transMode, emvTraceData);
        TransactionDataResponse cmdRseponse = (TransactionDataResponse) runWithTimeout(request, TIMEOUT_SECONDS2,
                TimeUnit.SECONDS);
        return cmdRseponse.decodeResponse(td);
    }

    /**
     * 查询数据信息
     * 
     * @param selectTags 选择标签信息
     * @param td 交易事务数据
     * @return 交易事务数据
     */
    @Override
    EmvTransactionData executeWithTags(Set<Integer> selectTags, EmvTransactionData td) {
        Set<Integer> tags = new HashSet<Integer>();
        tags.addAll(selectTags);
        // Tags from a fresh EmvTransactionData are added to the caller's selection before
        // encoding.
        tags.addAll(new EmvTransactionData().getTagSet());
        TagDataQueryResponse cmdRseponse = (TagDataQueryResponse) runWithTimeout(
                new TagListRequest(transMode, buildTagBytes(tags)), TIMEOUT_SECONDS2, TimeUnit.SECONDS);
        return cmdRseponse.decodeTags(td);
    }

    /**
     * 发送交易结束
     * 
     * @param endUi 结束标志
     */
    @Override
    void setPbocFlag(boolean endUi) {
        // Exceptions from run reach the caller.
        EndTransactionRequest request = new EndTransactionRequest(transMode, endUi);
        run(request);
    }

    @Override
    public void setVendor(KernelVendor vendor) {
        // Same assignment as the parent; each request built afterward carries this vendor.
        this.transMode = vendor;
    }

    @Override
    public boolean sendTransactionRecord(EmvTransactionRecord otherData) {
        try {
            // Sends the record with the vendor through TagDataRequestAlt2; false on any exception.
            TagDataRequestAlt2 request = new TagDataRequestAlt2(transMode, otherData);
            run(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public EmvTerminal createTerminal(EmvCallback callback) {
        // Uses the contactless step sequence in place of the parent's default steps.
        return new EmvModuleImpl(getTerminal(), callback, TransferStep.contactlessSteps());
    }

    @Override
    public CapkEntry findApplication(byte[] keyIndex, int hashAlgoFlag) {
        // Sends createSave with the key index and hash flag and parses one key entry from the
        // CaKeyResponse.
        CaKeyOperationRequest request = CaKeyOperationRequest.createSave(transMode, keyIndex, hashAlgoFlag);
        CaKeyResponse response = (CaKeyResponse) run(request);
        return response.parseKey();
    }

    @Override
    public EmvCardData parseAid(byte[] rid) {
        // Sends createSave with the RID and parses one AID configuration from the reply.
        AidOperationRequest request = AidOperationRequest.createSave(transMode, rid);
        AidConfigResponse response = (AidConfigResponse) run(request);
        return response.parseAid();
    }

    @Override
    public List getCapkList() {
        // Sends createDelete and parses the AID list from the reply.
        AidOperationRequest request = AidOperationRequest.createDelete(transMode);
        AidConfigResponse response = (AidConfigResponse) run(request);
        return response.parseAidList();
    }

    @Override
    public byte[] getDataBlock(DataRecordType operateFlag) {
        // The flag goes first and the vendor second in the ModeSetRequest constructor.
        ModeSetRequest request = new ModeSetRequest(operateFlag, transMode);
        ReturnDataResponse tradeData = (ReturnDataResponse) run(request);
        return tradeData.getReturnData();
    }

    @Override
    public List getLoadedAids() {
        // Sends CaKeyOperationRequest.createDelete and parses the key list from the reply.
        CaKeyOperationRequest request = CaKeyOperationRequest.createDelete(transMode);
        CaKeyResponse response = (CaKeyResponse) run(request);
        return response.parseKeyList();
    }
}
