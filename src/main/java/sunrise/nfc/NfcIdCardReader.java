/*
 * Reads ID cards through one of two paths: the phone's own NFC (NFC-B tags for ID exchanges,
 * MIFARE Classic tags for block read and write) or one of several POS and terminal device
 * wrappers. Each constructor calls initDevices, whose selectDevice probe fixes deviceMode once,
 * and most public methods then switch on deviceMode to forward to the matching wrapper, returning
 * a default when none matches. On the NFC-B path a connected tag feeds an IdReaderSession, and
 * getResponse, decrypt and encrypt pass data through Reader for the IdCardReader2 bridge.
 * getResult2 waits on a shared lock for up to 10 seconds until postResult or setResult wakes it,
 * and both of these also post to the Handler passed in.
 */
package sunrise.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcB;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.renletro.util.ByteUtil;
import com.renletro.base642.Base64Util;
import com.renletro.idcard.IdCardReader2;
import com.renletro.idcard.ReaderHost;
import com.renletro.nfc.Reader;
import com.renletro.packet.FrameCodec;
import com.renletro.reader.LogFileManager;
import com.renletro.reader.LogUtil;
import com.renletro.reader.ReaderInfo;
import com.renletro.reader.ReaderServerManager;
import com.renletro.reader.ResultRecorder;
import com.renletro.reader.ServerEndpoint;
import com.renletro.reader.Transmitter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import carddata.CardInfo;
import carddata.CardRecord;
import carddata.CardResult;

import rsa.RsaUtil;

import idcard.DeviceInfo;
import idcard.RsaSigner;

import org.json.JSONObject;

import session.IdReaderSession;

import sunrise.liandipos.LiandiPosReader;
import sunrise.newlandpos.NewlandPosReader;
import sunrise.pos.ShengbenPosCardReader;
import sunrise.pos.ShidaPosReader;
import sunrise.pos.TpsPosReader;
import sunrise.wangpos.ReaderCallback;
import sunrise.wangpos.WangPosDevice;

import terminal.TerminalReader;

/**
 * Per-read state (nfcB, idSession, mifareClassic, cardResult, failCode) lives in fields that later
 * calls reuse rather than in parameters, so the NFC methods depend on the order in which they are
 * called; getResult2 clears cardResult and failCode at the start of each wait.
 */
public class NfcIdCardReader implements ReaderHost, NfcCardReader {
    /**
     * Matches case 1 of the action switch in readMifareCard, which reads a block.
     */
    public static final int ACTION_READ = 1;
    /**
     * Matches case 2 of that switch, which writes a block and reads it back.
     */
    public static final int ACTION_WRITE = 2;
    /**
     * The same string readMifareCard returns when there is no tag, authentication fails, the
     * action is unknown, or an IOException occurs.
     */
    public static final String RESULT_NOT_FOUND = "-1";
    /**
     * The same string readBlock and writeBlockAndVerify return when a block operation fails or
     * data is null.
     */
    public static final String RESULT_ERROR = "-2";

    private Context context;
    Reader reader;
    NfcB nfcB;
    /**
     * Assigned by postResult, set to null at the start of getResult2, and read once the wait ends;
     * a null value there means no result arrived.
     */
    protected CardResult cardResult;
    private byte[] extraData;
    /**
     * Error code stored by setResult; 0 means no error was reported, and getResult2 then
     * substitutes -8.
     */
    private int failCode;
    private PendingIntent pendingIntent;
    String cardId;
    /**
     * Raw map keyed by boxed Integer, so setResult finds an entry only when it passes the same int
     * code used here.
     */
    private HashMap errorMessages;
    private IdCardReader2 bridge;
    int status;
    /**
     * Configuration object that the bridge reaches through getReaderListener; setters in this
     * class change that same instance.
     */
    ReaderInfo readerConfig;
    private WangPosDevice wangPosDevice;
    private NewlandPosReader newlandDevice;
    private LiandiPosReader liandiDevice;
    private TerminalReader terminalDevice;
    private ShengbenPosCardReader posDevice;
    private ShidaPosReader posDeviceB;
    private TpsPosReader posDeviceC;
    /**
     * Passed as the key argument to RsaUtil.encrypt in encryptAuthCode.
     */
    private String aesKey = "";
    private String logTag = "SRnfcCardReader";
    /**
     * Monitor shared by getResult2, which waits on it, and by postResult and setResult, which call
     * notifyAll on it.
     */
    private Object lock = new Object();
    /**
     * signData places suffix first and prefix second, ahead of the data.
     */
    private String prefix = "";
    private String suffix = "";
    /**
     * Set only by readMifareCard; readBlock and writeBlockAndVerify use it directly, so they need
     * readMifareCard to have fetched and connected the tag first.
     */
    private MifareClassic mifareClassic;

    public static String formatTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.getDefault());
        return sdf.format(new Date());
    }
    @SuppressLint("UseSparseArrays")
    private void initErrorMessages() {
        errorMessages = new HashMap();
        errorMessages.put(1, "设备序列号不在系统中");
        errorMessages.put(2, "帐号密码不正确");
        errorMessages.put(3, "设备型号不允许使用");
        errorMessages.put(4, "设备连接方式不允许使用");
        errorMessages.put(5, "业务系统规则校验不通过");
        // The serial is captured once, so this message does not follow later changes to
        // ResultRecorder's value.
        errorMessages.put(6, "" + ResultRecorder.getDeviceSerial(context));
        errorMessages.put(7, "NFC手机应用未授权");
        errorMessages.put(8, "NFC手机授权过期");
        errorMessages.put(-1, "40001:没有找到阅读器");
        errorMessages.put(-2, "");
        errorMessages.put(-3, "");
        errorMessages.put(-4, "40004:没有检测到身份证,请检查身份证是否正确放置");
        errorMessages.put(-5, "40005:与后台传输超时,请更换较好的网络环境再试");
        errorMessages.put(-6, "40006:读取身份证出错,请不要移动身份证");
        errorMessages.put(-7, "40007:出现错误需要重试");
        errorMessages.put(-8, "");
        errorMessages.put(-9, "");
        errorMessages.put(-10, "40010:获取服务器地址失败，请检查后台配置是否正确");
        errorMessages.put(-11, "40011:网络传输中断，请检测网络是否正常");
        errorMessages.put(-12, "");
    }

    /**
     * Builds a fixed configuration with debug off and does not read any stored server
     * configuration. ReaderServerManager only receives the context after device selection has run.
     */
    public NfcIdCardReader(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
        this.readerConfig = new ReaderInfo().setAddress("unicom_china").setToken("").setDebugMode(false).setCardType("");
        this.wangPosDevice = new WangPosDevice(handler, this.context);
        initDevices();
        ReaderServerManager.setContext(this.context);
    }

    /**
     * Starts from the stored configuration when ReaderServerManager has one, otherwise from a new
     * ReaderInfo, then forces debug on, applies cardType and a fixed address, and calls reload.
     */
    public NfcIdCardReader(Handler handler, Context context, String cardType) {
        this.handler = handler;
        this.context = context;
        ReaderServerManager.obtainInstance(context);
        ReaderInfo addr = ReaderServerManager.getInstance().getConfig();
        this.readerConfig = (addr == null ? new ReaderInfo() : addr).setDebugMode(true).setCardType(cardType);
        this.readerConfig.setAddress("tyrz-default");
        ReaderServerManager.getInstance().reload();
        this.wangPosDevice = new WangPosDevice(context);
        initDevices();
    }
    /**
     * Copies every argument into the configuration and passes the same values to the mode 1 device
     * wrapper, so both see one set of identifiers.
     */
    public NfcIdCardReader(Handler handler, Context context, String cardData, int status, String readerId, String terminalNo, String protocolVersion) {
        this.handler = handler;
        this.context = context;
        ReaderServerManager.obtainInstance(context);
        ReaderInfo addr = ReaderServerManager.getInstance().getConfig();
        this.readerConfig = (addr == null ? new ReaderInfo() : addr).setAddress(readerId).setToken(terminalNo).setDebugMode(true).setIdentifier(cardData).setStatus(status).setCardType(protocolVersion);
        ReaderServerManager.getInstance().reload();
        this.wangPosDevice = new WangPosDevice(handler, context, cardData, status,readerId,terminalNo,protocolVersion);
        initDevices();
    }
    /**
     * Like the seven-argument constructor, but with a fixed identifier and status 6100 in place of
     * the card-data and status arguments.
     */
    public NfcIdCardReader(Handler handler, Context context, String readerId, String terminalNo, String protocolVersion) {
        this.handler = handler;
        this.context = context;
        ReaderServerManager.obtainInstance(context);
        ReaderInfo addr = ReaderServerManager.getInstance().getConfig();
        this.readerConfig = (addr == null ? new ReaderInfo() : addr).setAddress(readerId).setToken(terminalNo).setDebugMode(true).setIdentifier("auth.cardhost.example").setStatus(6100).setCardType(protocolVersion);
        ReaderServerManager.getInstance().reload();
        this.wangPosDevice = new WangPosDevice(handler, context, readerId, terminalNo, protocolVersion);
        initDevices();
    }
    /**
     * The bridge, Reader and error messages are created outside the try, so they exist even if a
     * wrapper constructor throws. Such an exception skips selectDevice, which leaves deviceMode at
     * 0, and every forwarding method then returns its default.
     */
    private void initDevices() {
        this.bridge = new IdCardReader2(this);
        this.reader = new Reader();
         initErrorMessages();
        try {
            this.newlandDevice = new NewlandPosReader();
            this.liandiDevice = new LiandiPosReader();
            this.terminalDevice = new TerminalReader();
            this.posDevice = new ShengbenPosCardReader();
            this.posDeviceB = new ShidaPosReader(context);
            this.posDeviceC = new TpsPosReader(context);
            selectDevice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkReady() {
    }

    //检查设备连接结果切换为对应的读卡器
    private int deviceMode = 0;
    /**
     * Probes wrappers in a fixed order and the first match wins: mode 1, then 2, 4, 5, 6, 7. When
     * no probe matches, mode 3 is chosen. Any exception during the probes sets mode 0. Reordering
     * the checks can change which device a machine gets, because an earlier probe can also match.
     */
    private void selectDevice() {
        try {
            if(this.wangPosDevice.isWanpos()){
                deviceMode = 1;
            }else if(this.newlandDevice.connect(context)){
                deviceMode = 2;
            } else if(this.terminalDevice.detect()){
                // presenceTimeout's field initializer (3000) runs before the constructor body, so
                // this 100 stays in effect and enableReaderMode later passes it as the
                // presence-check delay.
                presenceTimeout = 100;
                deviceMode = 4;
            } else if (this.posDevice.isP2000Model()) {
                deviceMode = 5;
            } else if (this.posDeviceB.isItepsDevice()) {
                deviceMode = 6;
                // Mode 6 starts binding here, during construction, rather than later in
                // startReading.
                posDeviceB.startBinding();
            } else if (this.posDeviceC.isTpsDevice()) {
                deviceMode = 7;
            } else {
                deviceMode = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceMode = 0;
        }
    }

    private void writeCardSectors() {
        try {
            FrameCodec.setAuthType((byte) 1);
            FrameCodec.setSessionType((byte) 1);
            FrameCodec.setDataType((byte) 0);
            FrameCodec.setChannelType((byte) 2);
            FrameCodec.setChannel((byte) 6);
            String imei = getImei();
            String zero = "";
            for (int i = 0; ; i++) {
                if (i >= 32 - imei.length()) {
                    break;
                }
                zero = zero + "" + 0;
            }
            String padded = zero + imei;
            FrameCodec.setAuthKey(ByteUtil.hexStringToBytes(padded));
            if (imei.length() % 2 != 0) {
                imei = imei + "" + 0;
            }
            FrameCodec.setSessionKey(ByteUtil.hexStringToBytes(imei));
            FrameCodec.setDataKey(ByteUtil.hexStringToBytes("06" + padded + formatTimestamp()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the configuration's protocol version.
     */
    public String getConfigToken() {
        return readerConfig.getProtocolVersion();
    }

    /**
     * Sends an empty command over nfcB and returns the reply as hex. nfcB must already be set by
     * connectNfcBFromIntent or checkTag. Only IOException is caught and gives "".
     */
    public String transceiveNfcB() {
        try {
            byte[] cmd = new byte[]{};
            byte[] response = nfcB.transceive(cmd);
            String result = ByteUtil.toHexString(response, 0, 0, response.length);
            return  result;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Bundle key that enableReaderMode puts into the reader-mode options, with the value ONE.
     */
    final String DETECT_FLAG = "detectFlag";
    final int ONE = 1;
    final int TWO = 2;

    /**
     * Presence-check delay in milliseconds for reader mode; selectDevice lowers it to 100 for mode
     * 4.
     */
    private int presenceTimeout = 3000;
    /**
     * Records which enable method ran last so that disconnect turns off the matching one: reader
     * mode when true, foreground dispatch when false.
     */
    private boolean useReaderMode = true;



    /**
     * Takes the tag from the intent's EXTRA_TAG and connects over NFC-B. NfcB.get returns null for
     * a tag without NFC-B, and the resulting exception, like any other exception, gives false. On
     * success nfcB is left connected for getResponse.
     */
    public  boolean connectNfcBFromIntent(Intent callIntent) {
        try {
            Tag tag = callIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            nfcB = NfcB.get(tag);
            nfcB.connect();
            return nfcB.isConnected();
        } catch (Exception ex) {
            ex.printStackTrace();
			Log.d(logTag, "start ReadID" + "false");
            return false;
        }
    }

    /**
     * Device serial from ResultRecorder; encryptAuthCode sends it as the IMEI field and
     * checkBinding compares it.
     */
    public String getImei() {
        return ResultRecorder.getDeviceSerial(this.context);
    }

    byte[] emptyData = new byte[] {
    };
    public DeviceInfo createDefaultResult() {
        DeviceInfo result = new DeviceInfo();
        result.buffer = null;
        result.mode = 2;
        return result;
    }

    private String getAppId() {
        return this.bridge.getAppId();
    }

    public String getConfigId() {
        return this.readerConfig.getCardData();
    }

    public CardRecord getRecord() {
        return this.bridge.getRecord();
    }

    /**
     * Builds a JSON object with the IMEI, APP_ID and AUTH_CODE fields, encodes it as UTF-8,
     * encrypts it with RsaUtil using aesKey and 512, and Base64-encodes the result. Any exception,
     * including a JSON or encryption failure, returns null.
     */
    public String encryptAuthCode(String code) {
        try {
            JSONObject param = new JSONObject();
            param.put("IMEI", getImei());
            param.put("APP_ID", getAppId());
            param.put("AUTH_CODE", code);
            byte[] cipher = RsaUtil.encrypt(param.toString().getBytes("UTF-8"), aesKey, 512);
            String result = Base64Util.encode(cipher);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getConfigKey() {
        return readerConfig.getSdkVersion();
    }

    /**
     * Shares its mode numbering with every forwarding method below. Modes 1 to 7 are the ones
     * selectDevice sets, and mode 0 or any other value matches no case and does nothing.
     */
    public void releaseDevice() {
        switch (deviceMode){
            case 1:
                this.wangPosDevice.finish();
                break;
            case 2:
                this.newlandDevice.finish();
                break;
            case 3:
                this.liandiDevice.finish();
                break;
            case 4:
                this.terminalDevice.finish();
                break;
            case 5:
                this.posDevice.finish();
                break;
            case 6:
                this.posDeviceB.finish();
                break;
            case 7:
                this.posDeviceC.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Mode 0 and unknown modes report false.
     */
    public boolean checkDeviceReady() {
        boolean result = false;
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.ensureConnected();
                break;
            case 2:
                result = this.newlandDevice.isReady();
                break;
            case 3:
                result = this.liandiDevice.isConnected();
                break;
            case 4:
                result = this.terminalDevice.isReady();
                break;
            case 5:
                result = this.posDevice.isDeviceAvailable();
                break;
            case 6:
                result = this.posDeviceB.isServiceReady();
                break;
            case 7:
                result = this.posDeviceC.isReady();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns null when no mode matches, so callers must check for null before using the reply.
     */
    public byte[] transceiveByDevice(byte[] cmd) {
        byte[] result = null;
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.process(cmd);
                break;
            case 2:
                result = this.newlandDevice.process(cmd);
                break;
            case 3:
                result = this.liandiDevice.process(cmd);
                break;
            case 4:
                result = this.terminalDevice.process(cmd);
                break;
            case 5:
                result = this.posDevice.process(cmd);
                break;
            case 6:
                result = this.posDeviceB.process(cmd);
                break;
            case 7:
                result = this.posDeviceC.process(cmd);
                break;
            default:
                break;
        }
        return result;
    }
    public void setExtraData(byte[] data){
        this.extraData = data;
    }

    public void setReaderActive(boolean active) {
        this.readerConfig.setActive(active);
    }

    /**
     * Only modes 1 to 6 are forwarded; mode 7 and unknown modes return the initial empty string.
     */
    public String getDeviceName() {
        String result = "";
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardInfo();
                break;
            case 2:
                result = this.newlandDevice.queryStatus();
                break;
            case 3:
                result = this.liandiDevice.queryStatus();
                break;
            case 4:
                result = this.terminalDevice.queryStatus();
                break;
            case 5:
                result = this.posDevice.readCardNumber();
                break;
            case 6:
                result = this.posDeviceB.readCardNo();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns null when no mode matches.
     */
    public CardInfo getDeviceInfo() {
        CardInfo result = null;
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardResult();
                break;
            case 2:
                result = this.newlandDevice.readCardInfo();
                break;
            case 3:
                result = this.liandiDevice.readCardInfo();
                break;
            case 4:
                result = this.terminalDevice.readCardInfo();
                break;
            case 5:
                result = this.posDevice.readCardAuthInfo();
                break;
            case 6:
                result = this.posDeviceB.readStatus();
                break;
            case 7:
                result = this.posDeviceC.readStatus();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Each mode calls a wrapper method with a different name; this method fixes which one answers
     * for each mode.
     */
    public String getCardNo() {
        String result = "";
        checkReady();
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardPhone();
                break;
            case 2:
                result = this.newlandDevice.queryCpuInfo();
                break;
            case 3:
                result = this.liandiDevice.queryCpuInfo();
                break;
            case 4:
                result = this.terminalDevice.queryCpuInfo();
                break;
            case 5:
                result = this.posDevice.readCardAccount();
                break;
            case 6:
                result = this.posDeviceB.readId();
                break;
            case 7:
                result = this.posDeviceC.readId();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Only modes 1 to 6 are forwarded; other modes return the empty string.
     */
    public String getDeviceModel() {
        String result = "";
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardAddress();
                break;
            case 2:
                result = this.newlandDevice.queryDeviceInfo();
                break;
            case 3:
                result = this.liandiDevice.queryDeviceInfo();
                break;
            case 4:
                result = this.terminalDevice.queryDeviceInfo();
                break;
            case 5:
                result = this.posDevice.readCardPhone();
                break;
            case 6:
                result = this.posDeviceB.readDeviceInfo();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Only modes 1 to 6 are forwarded; other modes return the empty string.
     */
    public String getDeviceVersion() {
        String result = "";
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardNation();
                break;
            case 2:
                result = this.newlandDevice.queryCardId();
                break;
            case 3:
                result = this.liandiDevice.queryCardId();
                break;
            case 4:
                result = this.terminalDevice.queryCardId();
                break;
            case 5:
                result = this.posDevice.readCardVersion();
                break;
            case 6:
                result = this.posDeviceB.readSerialInfo();
                break;
            default:
                break;
        }
        return result;
    }

    public String getCardType() {
        String result = "";
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardBirth();
                break;
            case 2:
                result = this.newlandDevice.queryIdInfo();
                break;
            case 3:
                result = this.liandiDevice.queryIdInfo();
                break;
            case 4:
                result = this.terminalDevice.queryIdInfo();
                break;
            case 5:
                result = this.posDevice.readCardHolder();
                break;
            case 6:
                result = this.posDeviceB.readVersion();
                break;
            case 7:
                result = this.posDeviceC.readVersion();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * The wrapper fills the caller's buffer and returns its own count or status. The result stays
     * -1 when no mode matches, and in that case the buffer is not touched here.
     */
    public int getCardCode(byte[] cardCode) {
        int result = -1;
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardBytes(cardCode);
                break;
            case 2:
                result = this.newlandDevice.readCardInto(cardCode);
                break;
            case 3:
                result = this.liandiDevice.readCardInto(cardCode);
                break;
            case 4:
                result = this.terminalDevice.readCardInto(cardCode);
                break;
            case 5:
                result = this.posDevice.copyResultBytes(cardCode);
                break;
            case 6:
                result = this.posDeviceB.readResult(cardCode);
                break;
            case 7:
                result = this.posDeviceC.readResult(cardCode);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Same forwarding pattern; every mode from 1 to 7 has a case.
     */
    public String getCardStatus() {
        String result = "";
        checkReady();
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardNumber();
                break;
            case 2:
                result = this.newlandDevice.queryCardSerial();
                break;
            case 3:
                result = this.liandiDevice.queryCardSerial();
                break;
            case 4:
                result = this.terminalDevice.queryCardSerial();
                break;
            case 5:
                result = this.posDevice.readCardCode();
                break;
            case 6:
                result = this.posDeviceB.readNumber();
                break;
            case 7:
                result = this.posDeviceC.readNumber();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Passes the caller's string to the wrapper unchanged; the wrapper's return value is the
     * result, with "" for unknown modes.
     */
    public String decryptData(String data) {
        String result = "";
        checkReady();
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardFieldByName(data);
                break;
            case 2:
                result = this.newlandDevice.queryByIndex(data);
                break;
            case 3:
                result = this.liandiDevice.queryByIndex(data);
                break;
            case 4:
                result = this.terminalDevice.queryByIndex(data);
                break;
            case 5:
                result = this.posDevice.queryOrder(data);
                break;
            case 6:
                result = this.posDeviceB.queryString(data);
                break;
            case 7:
                result = this.posDeviceC.queryString(data);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Passes the caller's string to the wrapper unchanged; the wrapper's return value is the
     * result, with "" for unknown modes.
     */
    public String decodeData(String data) {
        String result = "";
        checkReady();
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.readCardFieldByCode(data);
                break;
            case 2:
                result = this.newlandDevice.queryByKey(data);
                break;
            case 3:
                result = this.liandiDevice.queryByKey(data);
                break;
            case 4:
                result = this.terminalDevice.queryByKey(data);
                break;
            case 5:
                result = this.posDevice.queryBalance(data);
                break;
            case 6:
                result = this.posDeviceB.queryValue(data);
                break;
            case 7:
                result = this.posDeviceC.queryValue(data);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Forwards both values to the wrapper's write call and returns false when no mode matches.
     */
    public boolean verifyIdentity(String imsi, String orderId) {
        boolean result = false;
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.writeImsiAndSms(imsi, orderId);
                break;
            case 2:
                result = this.newlandDevice.writeImsiAndSms(imsi, orderId);
                break;
            case 3:
                result = this.liandiDevice.writeImsiAndSms(imsi, orderId);
                break;
            case 4:
                result = this.terminalDevice.writeImsiAndSms(imsi, orderId);
                break;
            case 5:
                result = this.posDevice.writeImsi(imsi, orderId);
                break;
            case 6:
                result = this.posDeviceB.writeImsiAndSms(imsi, orderId);
                break;
            case 7:
                result =  this.posDeviceC.writeImsiAndSms(imsi, orderId);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * result starts as true, so modes 2, 3 and 4 report success without checking anything, because
     * their calls return no value that is used. Mode 4 runs detection again before starting. Only
     * an unknown mode returns false.
     */
    public boolean startReading(NfcAdapter.ReaderCallback readerCallback) {
        boolean result = true;
        switch (deviceMode){
            case 1:
                result = this.wangPosDevice.startDetect(readerCallback);
                break;
            case 2:
                this.newlandDevice.releaseWangPos();
                break;
            case 3:
                this.liandiDevice.open(context);
                break;
            case 4:
                this.terminalDevice.detect();
                this.terminalDevice.start();
                break;
            case 5:
                result = this.posDevice.start();
                break;
            case 6:
                result = this.posDeviceB.connect();
                break;
            case 7:
                result = this.posDeviceC.startReadyCheck();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Mode 4 has nothing to release, and unknown modes fall through to do nothing.
     */
    public  void releaseReader(){
        switch (deviceMode){
            case 1:
                this.wangPosDevice.disableReader();
                break;
            case 2:
                this.newlandDevice.closeDevice();
                break;
            case 3:
                this.liandiDevice.release();
                break;
            case 4:
                break;
            case 5:
                this.posDevice.registerCallback();
                break;
            case 6:
                this.posDeviceB.clearCallback();
                break;
            case 7:
                this.posDeviceC.release();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the same callback to whichever setter the active wrapper offers; unknown modes drop
     * it.
     */
    public void setDeviceCallback(ReaderCallback callback) {
        switch (deviceMode){
            case 1:
                this.wangPosDevice.setCardListener(callback);
                break;
            case 2:
                this.newlandDevice.setWangPos(callback);
                break;
            case 3:
                this.liandiDevice.setWangPos(callback);
                break;
            case 4:
                this.terminalDevice.setCardListener(callback);
                break;
            case 5:
                this.posDevice.setListener(callback);
                break;
            case 6:
                this.posDeviceB.setCallback(callback);
                break;
            case 7:
                this.posDeviceC.setCallback(callback);
                break;
            default:
                break;
        }
    }

    /**
     * Returns "-1" when the intent has no tag. The method scans the tech list for an entry
     * containing "MifareClassic" and handles only the first match. It authenticates sector 2 with
     * key A set to KEY_DEFAULT, then uses sector as the block index for the read or write. On a 1K
     * card, blocks 8 to 11 lie in that sector. A failed authentication or an unknown action keeps
     * "-1".
     */
    public String readMifareCard(Intent intent, int action, int sector, String saveData) {
        String result = "-1";
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if(tag != null){
            mifareClassic = MifareClassic.get(tag);
        }else {
            return result;
        }
        String[] arrTech = tag.getTechList();
        if(arrTech != null && arrTech.length >0){
            for(int i=0;i<arrTech.length;i++){
                if(arrTech[i].contains("MifareClassic")){
                    try{
                        mifareClassic.connect();
                        boolean auth = mifareClassic.authenticateSectorWithKeyA(2, MifareClassic.KEY_DEFAULT);
                        if(auth){
                            switch (action){
                                case 1:
                                    result = readBlock(sector);
                                    break;
                                case 2:
                                    result = writeBlockAndVerify(sector,saveData);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                        result = "-1";
                    }finally {
                        try{
                            mifareClassic.close();
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }
    /**
     * Returns the 16-byte block as hex. An IOException, or any other Throwable (for example when
     * mifareClassic was never set), gives "-2".
     */
    public String readBlock(int index){
        try{
            byte[] crc = mifareClassic.readBlock(index);
            String ret = ByteUtil.toHexString(crc, 0, 0, crc.length);
            return ret;
        }catch (IOException e){
            e.printStackTrace();
        }catch (Throwable ignored){
        }
        return "-2";
    }
    /**
     * data must be 32 hex characters, which is the 16 bytes writeBlock takes. A different length
     * throws an unchecked exception that passes out of this method and out of readMifareCard.
     * After a good write, the block is read back and returned, so the caller can compare it with
     * data.
     */
    public String writeBlockAndVerify(int index, String data){
        if(data == null){
            return "-2";
        }
        String result = "-2";
        byte[] saveDatas = ByteUtil.hexStringToBytes(data);
        try{
            mifareClassic.writeBlock(index, saveDatas);
            return readBlock(index);
        }catch (IOException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Compares the arguments crosswise with local values. If imei is "UNBOUND", the check passes
     * when the local serial equals appId. If appId is "UNBOUND", it passes when the local app id
     * equals imei. Otherwise both must hold. Example: imei="A1", appId="S9", local app id "A1" and
     * serial "S9" gives true. A null local value makes equals throw, and that exception gives
     * false.
     */
    protected boolean checkBinding(String imei, String appId) {
        try {
            String localImei = getImei();
            String localId = getAppId();
            boolean result = false;
            if ("UNBOUND".equals(imei)) {
                if (localImei.equals(appId)) {
                    result = true;
                }
            } else if ("UNBOUND".equals(appId)) {
                if (localId.equals(imei)) {
                    result = true;
                }
            } else if (localId.equals(imei) && localImei.equals(appId)) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Turns the configuration's enabled flag off before resetting the bridge.
     */
    @Override
    public void connect2() {
        readerConfig.setEnabled(false);
        reset();
    }

    /**
     * Clears the previous outcome and resets the bridge while holding lock, then waits at most
     * 10000 ms. If neither postResult nor setResult notifies, or the result carries no cardData,
     * the error code becomes failCode, or -8 when none was set. For example, a timeout with no
     * setResult gives -8, and setResult(-4) followed by a wake gives -4. An interrupt is swallowed
     * and reaches the same check.
     */
    @Override
    public CardResult getResult2() {

        // 最多等待 10s, until the read posts its result or its error

        synchronized (lock) {
            cardResult = null;
            failCode = 0;
            reset();
            try {
                lock.wait(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (cardResult == null || cardResult.cardData == null) {

            if (cardResult == null) {
                cardResult = new CardResult();
            }
            failCode = failCode == 0 ? -8 : failCode;
            cardResult.errorCode = failCode;
        }
        return cardResult;
    }

    /**
     * context must be an Activity, because of the cast. Calling this before either enable method
     * leaves nfcAdapter null, and nothing happens.
     */
    @Override
    public void disconnect() {
        if (nfcAdapter != null) {
            if (useReaderMode) {
                nfcAdapter.disableReaderMode((Activity) context);
            } else {
                nfcAdapter.disableForegroundDispatch((Activity) context);
            }
        }
    }

    private NfcAdapter nfcAdapter;

    private Handler handler;

    /**
     * Only mode 1 receives discovered tags; other modes ignore them here.
     */
    public void onTagDiscovered(Tag tag) {
        if (deviceMode == 1) {
            this.wangPosDevice.onTagDiscovered(tag);
        }
    }

    /**
     * Polls with readerFlags and passes presenceTimeout as the presence-check delay, 3000 ms or
     * 100 ms in mode 4. Returns false when the device has no adapter or NFC is off. A context that
     * is not an Activity fails the cast, and that exception also gives false.
     */
    @Override
    public boolean enableReaderMode(NfcAdapter.ReaderCallback callback) {
        try {
            useReaderMode = true;
            nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                Bundle options = new Bundle();
                options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, presenceTimeout);
                options.putInt(DETECT_FLAG, this.ONE);
                nfcAdapter.enableReaderMode((Activity) context, callback, readerFlags, options);
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Replaces the whole endpoint list with this single host and port.
     */
    public void addParam(String address, int port) {
        this.readerConfig.clearCardConfigs();
        this.readerConfig.addCardConfig(new ServerEndpoint()
                .setHost(address).setPort(port));
    }

    @Override
    public String getDeviceId() {
        return this.cardId;
    }

    private static final byte[] EMPTY_BYTES = {
    };

    /**
     * Created afresh by getResponse; decrypt and encrypt use it, so getResponse has to run first
     * on the same tag.
     */
    private IdReaderSession idSession;
    @Override
    public byte[] getResponse() {
        try {
            this.idSession = new IdReaderSession(this.nfcB);
            byte[] connectAuthenticateResult = idSession.exchange(EMPTY_BYTES);

            if (connectAuthenticateResult.length == 2) {
                idSession.setStatus(-1);
            } else {
                idSession.setStatus(0);
            }
            byte[] response = reader.openId(idSession);
            if (response != null) {
                return response;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Writes nothing to a log. It stores the SHA-1 hex of readerId + terminalNo + message as the
     * terminal type; for example, message "x" stores sha1Hex(readerId + terminalNo + "x").
     */
    public void saveLog(String message) {
        readerConfig.setTerminalType(ResultRecorder.sha1Hex(readerConfig.getReaderId()
                + readerConfig.getTerminalNo() +  message));
    }

    /**
     * Same effect as connect2 followed by getResult2, because getResult2 resets the bridge itself.
     */
    @Override
    public CardResult readCard() {
        readerConfig.setEnabled(false);
        return getResult2();
    }
    public void setCallback(Transmitter transmitter){
        bridge.setTransmitter(transmitter);
    }

    @Override
    public byte[] decrypt(byte[] response) {
        try {
            byte[] result = reader.authId(idSession, response);
            if (result != null) {
                return result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public int getReaderFailCode() {
        return reader.getFailCode();
    }

    @Override
    public byte[] encrypt(byte[] response) {
        try {
            byte[] result = reader.readInfo(idSession, response);
            if (result != null) {
                return result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ReaderInfo getReaderListener() {
        return readerConfig;
    }


    @Override
    public int getFailCode() {
        return status;
    }

    @Override
    public void onEvent(int code, Object object) {
        // Posts the event with the code as what, arg1 and arg2, and the object as obj.
        handler.obtainMessage(code, code, code, object).sendToTarget();
    }

    @Override
    public boolean checkTag(Tag tag) {
        try {
            nfcB = NfcB.get(tag);
            nfcB.connect();
            return nfcB.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "start ReadID" + "false");
        }
        return false;
    }

    @Override
    public void setAccount(String imei) {
        this.bridge.setAccount(imei);
    }

    /**
     * The three values are distinct single-bit flags, so adding them equals OR-ing them: poll
     * NFC-A and NFC-B and skip the NDEF check. The field is public, static and mutable, so a
     * change affects every instance.
     */
    public static int readerFlags = NfcAdapter.FLAG_READER_NFC_B + NfcAdapter.FLAG_READER_NFC_A + NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    /**
     * false clears LogFileManager's key and value (null, 0); true sets a fixed host with port
     * 6100.
     */
    public void setTestMode(boolean value) {
        if (!value) {
            LogFileManager.getInstance().setKeyValue(null, 0);
        } else {
            LogFileManager.getInstance().setKeyValue("auth.cardhost.example", 6100);
        }
    }

    /**
     * Clears the list, then adds the primary endpoint before the secondary one, so the list order
     * is primary first.
     */
    @Override
    public void configureServers(String primaryHost, int primaryPort, String secondaryHost,
                          int secondaryPort) {
        this.readerConfig.clearCardConfigs();
        this.readerConfig.addCardConfig(new ServerEndpoint()
                .setHost(primaryHost).setPort(primaryPort));
        this.readerConfig.addCardConfig(new ServerEndpoint()
                .setHost(secondaryHost).setPort(secondaryPort));
    }

    public void configure(String name, String primaryHost, int primaryPort) {
        this.bridge.configure(name, primaryHost, primaryPort);
    }

    /**
     * Looks up the message for failCode; a code not in the map gives a null message. It posts
     * what=failCode, arg1=-11, arg2=failCode with the message, then wakes getResult2, which
     * reports this code. The finally block logs the code even if posting throws. For example,
     * setResult(-5) posts the -5 entry's text.
     */
    @Override
    public void setResult(int failCode) {
        try {
            this.failCode = failCode;
            String message = (String) this.errorMessages.get(failCode);

            if (message == null) {
                message = (String) this.errorMessages.get(failCode);
            }
            this.handler.obtainMessage(failCode, -11, failCode, message).sendToTarget();
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            LogUtil.log("" + failCode);
        }
    }
    /**
     * Signs the concatenation suffix + prefix + data with a new RsaSigner.
     */
    public String signData(String data) {
        data = suffix + prefix + data;
        RsaSigner signer = new RsaSigner();
        String sign = signer.sign("", data);
        return sign;
    }

    /**
     * Writes the bridge's retryLimit field directly, with no range check here.
     */
    public void setRetryCount(int count) {
        bridge.retryLimit = count;
    }

    /**
     * Called by connect2 and by getResult2 inside the lock before waiting.
     */
    @Override
    public void reset() {
        bridge.reset();
    }

    @Override
    public void postResult(CardResult result) {
        this.cardResult = result;
        handler.obtainMessage(0, 0, 0, result).sendToTarget();
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Sets useReaderMode to false so that disconnect disables foreground dispatch.
     * FLAG_ACTIVITY_SINGLE_TOP makes the tag intent reach the running activity instead of starting
     * a new one. Null filters and tech lists are passed. Returns false when there is no adapter,
     * NFC is off, or context is not an Activity.
     */
    public  boolean enableForegroundMode() {
        try {
            useReaderMode = false;
            nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                // 前台模式：应用在前台时直接接收NFC信息
                PendingIntent activityIntent = PendingIntent.getActivity(context, 0, new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                nfcAdapter.enableForegroundDispatch((Activity) context, activityIntent, null, null);
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Android requires foreground dispatch to be disabled before the activity pauses; this covers
     * reader mode too through disconnect.
     */
    public void onPause() {
        disconnect();
    }

    /**
     * Unlike enableForegroundMode, this has no isEnabled check, no SINGLE_TOP flag and no result.
     * It also leaves useReaderMode unchanged, so disconnect follows whatever that flag last
     * recorded.
     */
    public void enableForeground() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, context.getClass()), 0);
        if (nfcAdapter != null) {
            // 前台模式：应用在前台时直接接收NFC信息
            nfcAdapter.enableForegroundDispatch((Activity) context, pendingIntent, null, null);
        }
    }

}
