/*
 * Declares the operations of an EMV core service: parameter and terminal settings, key and
 * application lists, tag data, one call that runs a transaction, and a long set of status and
 * result queries. It extends IInterface and every method throws RemoteException, so any call can
 * fail at the binder layer, and callers must handle that apart from any int status the method
 * returns. Structured data moves as objects such as PosTermInfo and PosEmvSmCapk, and a
 * PosEmvCoreListener can be attached to receive callbacks.
 */
package com.pos.sdk.emvcore;

import android.os.IBinder;

/**
 * As an IInterface, any implementation must supply asBinder, the binder that is handed to another
 * process.
 */
public interface PosEmvCore extends android.os.IInterface {

    /**
     * Takes a raw IBinder rather than a typed interface, so nothing at compile time checks what
     * that binder implements.
     */
    void setCoreBinder(IBinder iBinder) throws android.os.RemoteException;
    int setEmvParam(PosEmvParam emvParam) throws android.os.RemoteException;
    PosEmvParam getEmvParam() throws android.os.RemoteException;
    /**
     * addCapk reports through its int result, but clearCapk returns nothing, so after clearCapk
     * only a RemoteException signals a failed call.
     */
    int addCapk(PosEmvCapk emvCapk) throws android.os.RemoteException;
    int checkCapk(int index) throws android.os.RemoteException;
    int getCapkNum() throws android.os.RemoteException;
    int getCapkStatus(int index) throws android.os.RemoteException;
    void clearCapk() throws android.os.RemoteException;
    void addRevocList(PosEmvRevocList rlist) throws android.os.RemoteException;
    void setLimit(int amount)throws android.os.RemoteException;
    void setAid(byte []aid) throws android.os.RemoteException;
    int addApp(PosEmvAppList appList) throws android.os.RemoteException;
    int getAppFlag(int index)throws android.os.RemoteException;
    int getAidLength(int appindex)throws android.os.RemoteException;
    /**
     * PosEmvAppList is rebuilt from parcels by PosEmvAppListCreator, whose newArray allocates the
     * typed array that a parcel reader fills for this result.
     */
    PosEmvAppList [] getAppList()throws android.os.RemoteException;
    int getCvmFlag()throws android.os.RemoteException;
    int addAidName(String resv) throws android.os.RemoteException;
    int checkAppName(String resv) throws android.os.RemoteException;
    int queryAppName(String resv) throws android.os.RemoteException;
    int setMerchantInfo(String resv1, String resv2) throws android.os.RemoteException;
    void setMerchantName(String resv2) throws android.os.RemoteException;
    void setMerchantId(String resv) throws android.os.RemoteException;
    int checkMerchant(String Merchant) throws android.os.RemoteException;
    int queryTag(String tag) throws android.os.RemoteException;
    int queryTagLength(String tag) throws android.os.RemoteException;
    int setTagText(int tag, int len, String val) throws android.os.RemoteException;
    void setPinBypass(int bypass) throws android.os.RemoteException;
    void setIssuerData(byte []issuerData)throws android.os.RemoteException;
    byte[] getIssuerData()throws android.os.RemoteException;
    void setCardData(byte[] resv)throws android.os.RemoteException;
    byte[] getCardData()throws android.os.RemoteException;
    void setTransType(int type)throws android.os.RemoteException;
    void setPinFlag(int flag)throws android.os.RemoteException;
    void setPosEntry(int pos) throws android.os.RemoteException;
    void setPinBlock(byte[] block)  throws android.os.RemoteException;
    void  setOnlineFlag(int flag)  throws android.os.RemoteException;
    int getTagLen(int tag) throws android.os.RemoteException;
    int getDataCount() throws android.os.RemoteException;
    int getDolLen() throws android.os.RemoteException;
    byte[] getDol() throws android.os.RemoteException;
    byte [] getTagData(int tag) throws android.os.RemoteException;

    byte [] getTagBytes(int tag) throws android.os.RemoteException;
    /**
     * A PosEmvCoreListenerStub subclass such as PosEmvCoreListenerImpl can be passed here; its
     * asBinder returns the stub itself, and that binder is what crosses the process boundary.
     */
    void setListener(PosEmvCoreListener listener) throws android.os.RemoteException;
    void  removeListener(PosEmvCoreListener listener) throws android.os.RemoteException;
    int getFlowStatus()  throws android.os.RemoteException;
    int getStatus(int i)  throws android.os.RemoteException;
    void reset()  throws android.os.RemoteException;
    int getRetCode()  throws android.os.RemoteException;
    String getErrorMsg(int i)  throws android.os.RemoteException;
    int getStatusCode()  throws android.os.RemoteException;
    long getTimestamp()  throws android.os.RemoteException;
    String getTermId()  throws android.os.RemoteException;
    /**
     * PosTermInfo writes and reads its 32 fields in one fixed order, and both this call and
     * getTermInfo rely on that order on each side.
     */
    void setTermInfo(PosTermInfo emvTermInfo) throws android.os.RemoteException;

    PosTermInfo  getTermInfo() throws android.os.RemoteException;

    int getAmountStatus() throws android.os.RemoteException;

    long getAmountValue(int amount) throws android.os.RemoteException;

    int setPinType(int type, int len, int mode) throws android.os.RemoteException;
    int getPinStatus() throws android.os.RemoteException;
    int getPinFlag() throws android.os.RemoteException;
    int getRetryCount() throws android.os.RemoteException;
    int getTermStatus(int i) throws android.os.RemoteException;
    int getSelectStatus() throws android.os.RemoteException;
    int getTermCapStatus() throws android.os.RemoteException;
    int getCardStatus() throws android.os.RemoteException;

    int getChannelStatus() throws android.os.RemoteException;
    int getParseStatus() throws android.os.RemoteException;
    int getFallbackStatus() throws android.os.RemoteException;
    int getRecordCount() throws android.os.RemoteException;
    int getDdolStatus() throws android.os.RemoteException;
    int getDataPos() throws android.os.RemoteException;
    int getAuthStatus() throws android.os.RemoteException;
    int getAuthResult() throws android.os.RemoteException;
    int getOnlineStatus() throws android.os.RemoteException;
    int getRiskStatus(int i) throws android.os.RemoteException;
    int getOnlineResult() throws android.os.RemoteException;
    /**
     * The eight arguments are positional and share types, four byte arrays and four ints, so
     * swapping two of them still compiles.
     */
    int processTransaction(int a,byte[] resv,byte []resv2,int bLen,byte[]resv3, int aLen, byte [] resv4, int cLen) throws android.os.RemoteException;
    void abort() throws android.os.RemoteException;
    int getCtlStatus() throws android.os.RemoteException;

    int getSwitchStatus(int i) throws android.os.RemoteException;
    int getFinalStatus() throws android.os.RemoteException;
    int getFinalResult() throws android.os.RemoteException;
    byte[] getTvr() throws android.os.RemoteException;
    byte[] getTsi() throws android.os.RemoteException;
    byte[] getTrack2() throws android.os.RemoteException;
    String getCardNo() throws android.os.RemoteException;
    String getChannel() throws android.os.RemoteException;

    /**
     * The receiving side can turn this binder back into a listener with
     * PosEmvCoreListenerStub.asInterface, which yields the local object in the same process and a
     * PosEmvCoreListenerProxy otherwise.
     */
    void registerListenerBinder(android.os.IBinder iBinder) throws android.os.RemoteException;
    void setChannelType(int i) throws android.os.RemoteException;
    void setCardType(int i)throws android.os.RemoteException;

    /**
     * getQPbocParam and setQPbocParam mirror getEmvParam and setEmvParam: the setter returns an
     * int and the getter returns the whole object.
     */
    PosEmvQPbocParam getQPbocParam() throws android.os.RemoteException;
    void setTimeout(int timeoutMs) throws android.os.RemoteException;
    void setReadMode(int i) throws android.os.RemoteException;
    int setQPbocParam(PosEmvQPbocParam qPbocparam) throws android.os.RemoteException;
    String getTagName(int i) throws android.os.RemoteException;
    byte[] getIccData() throws android.os.RemoteException;
    int buildCardData(byte[] resv, int icc_len, String resv2) throws android.os.RemoteException;
    byte[] getCvmData() throws android.os.RemoteException;
    /**
     * The tag here is a single byte, while getTagData, getTagBytes, getTagLen and getTagFlag take
     * an int; narrowing an int such as 0x9F26 to byte keeps only 0x26.
     */
    void setTagByte(byte tag, byte[] resv) throws android.os.RemoteException;
    /**
     * PosEmvSmCapk carries ten fields in a fixed parcel order; its default constructor makes rid 5
     * bytes and px, py and checkSum 32 bytes each.
     */
    int addSmCapk(PosEmvSmCapk emvSMcapk) throws android.os.RemoteException;
    int getCvm() throws android.os.RemoteException;
    PosEmvTmecParam getTmecParam() throws android.os.RemoteException;
    /**
     * Unlike setEmvParam and setQPbocParam, this setter returns nothing, so it gives no status
     * back.
     */
    void setTmecParam(PosEmvTmecParam emvTmecParam) throws android.os.RemoteException;

    int getAcType() throws android.os.RemoteException;
    int getTransResult() throws android.os.RemoteException;

    String getCardBrand(int i) throws android.os.RemoteException;
    void clearLog() throws android.os.RemoteException;

    int getSwCode() throws android.os.RemoteException;
    int getKeyCount(int i) throws android.os.RemoteException;
    /**
     * idx is a byte, so an int index above 127 wraps to a negative value when cast; for example,
     * 200 becomes -56.
     */
    void setKeyData(byte idx, byte[] data) throws android.os.RemoteException;
    int getKernelVersion() throws android.os.RemoteException;
    int getCapkVersion() throws android.os.RemoteException;
    String getLibVersion() throws android.os.RemoteException;
    String getSerialNumber() throws android.os.RemoteException;
    int addAid(byte[] resv) throws android.os.RemoteException;
    int getInitStatus() throws android.os.RemoteException;
    int getLastError() throws android.os.RemoteException;
    int runStep(int step, int mode) throws android.os.RemoteException;
    int getOpStatus() throws android.os.RemoteException;
    int loadFile(String file) throws android.os.RemoteException;
    int getTagFlag(int tag) throws android.os.RemoteException;
    /**
     * tagid and tagstr are passed as object references, so the implementation can only hand data
     * back through them by changing their contents.
     */
    int readTagOut(byte[] data, int maxlen, com.pos.sdk.utils.PosByteArray tagid, com.pos.sdk.utils.PosByteArray tagstr) throws android.os.RemoteException;
    int setTagData(byte[] data, int len) throws android.os.RemoteException;
    int getTagOffset(int a, int b) throws android.os.RemoteException;
    int selectApp(String aid) throws android.os.RemoteException;
    int getLastStatus() throws android.os.RemoteException;
    int getTransStatus() throws android.os.RemoteException;
    int getAppCount() throws android.os.RemoteException;
    int getKernelType() throws android.os.RemoteException;
    int getTermType() throws android.os.RemoteException;
    int getPinMode() throws android.os.RemoteException;
    int getAppStatus(int index) throws android.os.RemoteException;
    int getKeyStatus(int index) throws android.os.RemoteException;
    int checkTag(String tag) throws android.os.RemoteException;
}
