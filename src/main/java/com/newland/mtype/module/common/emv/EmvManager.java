/*
 * Defines the contract for the service that runs the EMV kernel: startup (isInitialized, init,
 * loadConfig), AID and CAPK administration, tag definitions and tag values, and factories for
 * terminals, card info and candidate lists, each of which takes an EmvCallback. startTransaction
 * takes an array of TransactionParams together with key index data and a context, and returns a
 * single TransactionResult. getLoadedAids, createCandidateList and getCapkList return a raw List,
 * so their signatures do not fix the element type and callers must cast.
 */
package com.newland.mtype.module.common.emv;

import android.content.Context;

import crypto2.KeyIndexData;
import device2.TerminalInfo;
import transaction.TransactionContext;
import transaction.TransactionParams;
import transaction.TransactionResult;

import java.io.InputStream;
import java.util.List;

public interface EmvManager extends TerminalInfo {

    boolean isInitialized();

    void init(Context context);

    void loadConfig(Context context, InputStream stream);

    List getLoadedAids();

    TagDefinition getTagDefinition(int tag);

    boolean matchesTag(byte[] tagBytes, int tag);

    EmvTerminal createTerminal(EmvCallback callback);

    EmvCardData parseAid(byte[] aidBytes);

    EmvCardInfo createCardInfo(EmvCallback callback);

    void setVendor(KernelVendor vendor);

    CapkEntry findApplication(byte[] rid, int index);

    boolean sendTransactionRecord(EmvTransactionRecord emvTransactionRecord);

    void registerApplication(EmvAppInfo emvAppInfo);

    boolean addAid(EmvCardData emvCardData);

    boolean removeAid(byte[] aidBytes);

    boolean isAidSupported(byte[] aidBytes);

    boolean checkSignature(byte[] data, CapkEntry capk);

    byte[] getDataBlock(DataRecordType type);

    List createCandidateList(EmvCallback callback);

    boolean isTerminalConfigured();

    boolean isKnownTag(byte[] tagBytes);

    boolean verifyCapk(byte[] data);

    boolean setTagValue(int tag, byte[] value);

    byte[] getTagBytes(int tag);

    List getCapkList();

    TransactionResult startTransaction(TransactionParams[] params, KeyIndexData keyIndexData, TransactionContext context);
}
