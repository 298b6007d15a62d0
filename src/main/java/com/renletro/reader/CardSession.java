/*
 * Drives one card reader connection: it checks the link, runs card reads against a rotating list
 * of decoding servers, turns the decoded card bytes into a CardResult for a listener, and sends
 * raw SIM commands. waitForCard starts a ProcessThread and waits on a private lock for up to the
 * timeout, while readCard waits for the shared server session, authenticates, and calls
 * runReadAttempt once per try, which starts a BtCardReadThread and blocks on readLock until that
 * monitor is notified. parseCardData takes a reply APDU, decrypts it with keyBytes when required,
 * fills the result and, when a password is configured, also builds a signed CardRecord kept in
 * signInfo. The direct reader commands (serial number, card number, text, power on and off, APDU
 * transfer) each call checkConnected first and throw IOException when the reader is not connected.
 */
package com.renletro.reader;

import android.util.Base64;
import android.util.Log;

import com.renletro.apdu.Apdu;
import com.renletro.packet.FrameCodec;
import com.renletro.util.ByteUtil;
import com.renletro.util.CipherDecryptor;
import com.renletro.util.IdCardParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import carddata.CardResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡片会话
 */
public class CardSession {

    public static final int STATE_WAITING_CARD = 0x01;
    public static final int STATE_IDLE = 0x01;
    public static final int STATE_CONNECTING = 0x02;
    public static final int STATE_CONNECT_FAILED = 0x04;
    public static final int STATE_STOPPED = 0x03;

    public static final int STATE_NOT_FOUND = 0x05;
    public static final int STATE_ERROR = 0x06;


    public static final int CARD_ID = 0x00;
    public static final int CARD_MOBILE_SIM = 0x01;
    public static final int CARD_UNICOM_SIM = 0x02;
    public static final int CARD_TELECOM_SIM = 0x03;
    public static final int CARD_PERMIT = 0x04;
    public static final int CARD_ANTI_COLLISION = 0x05;
    public static final int CARD_REGIONAL = 0x06;
    public static final int CARD_ELECTRONIC_LICENSE = 0x07;
    public static final int CARD_CARRIER = 0x08;

    public static final int READ_ABORTED = 0x04;

    public static final int CODE_NETWORK_FAILED = 10;
    public static final int CODE_SERVER_FAILED = 11;
    public static final int CODE_SET_SERVER_LIST = 12;
    public static final int CODE_SAM_AUTH_FAILED = 13;
    public static final int CODE_CUSTOM_CHECK = 14;
    public static final int CODE_VIDEO = 15;
    public static final int CODE_REGIONAL = 16;


    /**
     * Result codes; readCard and waitForCard return several of these as literals, for example -10
     * for RESULT_NO_SERVER, -11 for RESULT_AUTH_FAILED, -8 for RESULT_VERIFY_MISMATCH, -5 for
     * RESULT_INTERRUPTED and -7 for RESULT_WAIT_INTERRUPTED.
     */
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_NO_READER = -2;
    public static final int RESULT_NO_CARD = -3;
    public static final int RESULT_INVALID_PARAM = -4;
    public static final int RESULT_INTERRUPTED = -5;
    public static final int RESULT_NOT_ABORTED = -6;
    public static final int RESULT_WAIT_INTERRUPTED = -7;
    public static final int RESULT_VERIFY_MISMATCH = -8;
    public static final int RESULT_NO_REFERENCE_PHOTO = -9;

    public static final int RESULT_NO_SERVER = -10;
    public static final int RESULT_AUTH_FAILED = -11;
    public static final int RESULT_CUSTOM_PROCESS = -12;

    /**
     * Status bytes are held as signed Java bytes and each name gives the same byte in hex, so 0x90
     * is stored as -112 and 0xF4 as -12, the command value parseCardData tests for encrypted data.
     */
    public static final byte STATUS_92 = -110;
    public static final byte STATUS_90 = -112;
    public static final byte STATUS_91 = -111;
    public static final byte STATUS_A0 = -96;
    public static final byte STATUS_A1 = -95;
    public static final byte STATUS_A2 = -94;
    public static final byte STATUS_A3 = -93;
    public static final byte STATUS_A4 = -92;
    public static final byte STATUS_A5 = -91;
    public static final byte STATUS_A6 = -90;
    public static final byte STATUS_A7 = -89;
    public static final byte STATUS_F0 = -16;
    public static final byte STATUS_F1 = -15;
    public static final byte STATUS_F2 = -14;
    public static final byte STATUS_F3 = -13;
    public static final byte STATUS_F4 = -12;
    public static final byte STATUS_FF = -1;
    public static final byte STATUS_10 = 16;

    public static final int PROTOCOL_V1 = 1;
    public static final int PROTOCOL_V2 = 2;
    public static final int PROTOCOL_V3 = 3;



    /**
     * Signed record of a card read, built in parseCardData only when a password is configured and
     * handed out by getSignInfo; a read without a password leaves the previous record in place.
     */
    private carddata.CardRecord signInfo;

    /** 解密密钥数据  */
    private byte[] keyBytes;


    public int cardType = 3;
    public String statusMessage = "";
    private CardReader reader = null;
    CardResultListener listener;
    ReaderStateListener cardSink;
    ReaderInfo cardConfig;
    /**
     * Monitor shared with BtCardReadThread; runReadAttempt waits on it with no timeout, so that
     * wait ends only when something notifies this object.
     */
    Object readLock = new Object();

    /**
     * readCard waits on this monitor while session is still null, and the wait ends only on a
     * notify here.
     */
    private Object serverLock = new Object();
    /**
     * Holds the last read thread's getTimeout() value; waitForCard sets it to -1 before each wait.
     */
    long lastResult = 0;

    ReaderServerManager session;

    /**
     * Set true by closeReader and back to false at the start of waitForCard.
     */
    boolean closed;

    private StatusChecker retryPolicy;

    private String cardNoHex = "";

    //单个服务器连续失败多少次后切换到下一个服务器
    public int retryLimit = 2;



    //蓝牙SPP UUID
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");


    /**
     * initSession runs after cardConfig and cardSink are assigned because it reads both; the
     * reader is attached last and receives the same state listener that initSession has already
     * notified.
     */
    public CardSession(CardResultListener listener,
                       ReaderStateListener cardSink,
                       StatusChecker retryPolicy,
                       ReaderInfo cardConfig,
                       CardReader cardReader) {
        this.listener = listener;
        this.cardSink = cardSink;
        this.retryPolicy = retryPolicy;
        this.cardConfig = cardConfig;

        initSession();

        keyBytes = ByteUtil.hexStringToBytes(cardConfig.getCardType());

        reader = cardReader;
        reader.setStateListener(cardSink);

    }

    /**
     * The reader counts as connected only when reset() returns 3; any other value, or no reader at
     * all, is logged and turned into an IOException, so a direct command fails before anything is
     * sent.
     */
    private void checkConnected() throws IOException {
        if(reader == null || reader.reset() != 3) {
            LogUtil.log(reader != null?("reader state: " + reader.reset()) : "reader null");
            throw new IOException("阅读器未连接，请先连接阅读器再执行cardPowerOn");
        }
    }


    /**
     * Reads hex two characters at a time and skips spaces; a lone final character becomes its own
     * byte, so "0A 1" gives 0x0A and 0x01, and a non-hex character throws NumberFormatException.
     */
    private static byte[] hexToBytes(String hexText) {
        char[] chars = hexText.toCharArray();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String  buffer = "";
        for(int i=0; i<chars.length; i++) {
            if(chars[i] != ' ') {
                buffer += chars[i];
                if(buffer.length() == 2 || i == chars.length - 1) {
                    baos.write(Integer.parseInt(buffer, 16));
                    buffer = "";
                }
            }
        }
        return baos.toByteArray();
    }


    /**
     * 用指定的服务器执行一次读卡，等待读卡线程返回结果
     * @param ssamSession
     * @return
     */
    private int runReadAttempt(SamSession ssamSession) {
        // With no reader no thread is started and -1 is returned.
        if (reader == null) {
            return -1;
        }


        // The thread receives this session, the reader and samSession with its chosen server; its
        // result code and timeout are read only after the wait below ends.
        BtCardReadThread btCardReadThread = new BtCardReadThread(this, reader, ssamSession);
        //开启新线程
        try {
            //阻塞，直到接收到读卡结果
            synchronized (readLock) {
                // The thread is started while readLock is held, so it cannot notify readLock
                // before this wait begins, since notify needs the same monitor; a notify sent
                // before the wait would be lost and the wait has no timeout.
                btCardReadThread.start();
                readLock.wait();

            }

        } catch (InterruptedException e) {
            // An interrupt ends the wait early and the method still returns whatever result code
            // the thread holds at that moment.
            e.printStackTrace();
        } finally {
            // The read thread is interrupted on every path, even after it has reported, and the
            // reader status is queried afterwards.
            btCardReadThread.interrupt();
            reader.getStatus();
        }

        lastResult = btCardReadThread.getTimeout();
        int resultCode = btCardReadThread.getResultCode();

        return resultCode;
    }


    /**
     *读卡
     */
    final int readCard() {
        // A fresh serial number is made for every read and stored as the terminal number in
        // cardConfig, so the log line and the request carry the same value.
        GuidManager.getInstance().generateGuid();
        String guid = GuidManager.getInstance().getGuid();

        LogUtil.log("正在读取,流水号:" + guid);
        cardConfig.setTerminalNo(guid);

        int returnStatus = -1;

        // 再一次检查连接
        try {
            // A failed connection check returns -1 before any server is contacted; for one
            // configured address the frame codec keys are prepared here as well.
            checkConnected();
            if ("unicom_china".equals(cardConfig.getAddress())) {
                initUnicomParams();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("BTReaderDriver", "", e);
            LogUtil.log(e.getMessage());
            return -1;
        }

        SamSession samSession = new SamSession(cardSink);


        try {
            int serverCount, j,  currentIndex;
            // Blocks once until serverLock is notified; if session is still null after that, the
            // read ends with -10.
            synchronized (serverLock) {
                if (session == null) {
                    serverLock.wait();
                }
            }
//            全局session为空，返回 -10
            if (session == null) {
                return -10;
            }

            // Only an auth state of 0 leads on to the servers; any other value is logged below and
            // ends as -11.
            int authState = AuthServerClient.INSTANCE.authenticateOverHttp(cardConfig);

            if (authState == 0) {
                if (session == null) {
                    return -10;
                }
//                  获取服务器列表
                List<ServerEndpoint> servers = new ArrayList<ServerEndpoint>(session.getServers());

                if (session.getConfig().getIdentifier() != null && !session.getConfig().getIdentifier().equals("") && servers.size() == 0) {
                    return -10;
                }
                // An empty server list gives -10 whether or not an identifier is set.
                if (servers.size() == 0) {
                    return -10;
                }

                //获取保存的服务器索引
                currentIndex = session.getSavedServerIndex();
                // 轮换到该索引时停止切换服务器
                serverCount = currentIndex > 0 ? currentIndex - 1 : servers.size() - 1;

                // connectedCount counts tries on the current server, startIndex counts all tries,
                // and serverCount is the index just before the saved one, wrapping to the last;
                // with three servers and saved index 1 it is 0, so servers 1, 2 and 0 each get up
                // to retryLimit tries and the loop stops when server 0 is used up.
                int connectedCount = 0;
                //已读卡次数
                int startIndex = 0;
                do {
                    // The first try takes the saved index modulo the list size, so a saved index
                    // past the end still picks a server.
                    if (startIndex == 0) {
//                        首次读卡使用保存的服务器
                        samSession.setServer(servers.get(currentIndex % servers.size()));
                    }
//                        连续失败达到上限后切换到下一个服务器
                    else if(connectedCount >= retryLimit) {
//                        服务器索引与当前服务器索引相同
                        if ( currentIndex == serverCount) {
                            // Every server in the rotation has had its tries, so control leaves
                            // the loop and goes on to the fallback step.
                            break;
                        }

                        //index + 1
                        currentIndex ++;

                        // Wraps from the last server back to the first.
                        if (currentIndex >= servers.size()) {
                            currentIndex = 0;
                        }

                        String infoNormal = "服务器 [" + samSession.getServer() + "] 已经连续 2 次失败，切换到下一个服务器";

                        LogUtil.log(infoNormal);
                        Log.d("BTReaderDriver", infoNormal);

                        samSession.setServer(servers.get(currentIndex % servers.size()));
                        // The new server starts with a fresh failure count.
                        connectedCount = 0;
                    }

                    try {
                        // Short pause between tries; an interrupt here is ignored and the try
                        // still runs.
                        Thread.sleep(50);
                    }
                    catch (InterruptedException e) {
                    }


                    LogUtil.log("使用服务器 [" + samSession.getServer() + "]进行解析");

                    startIndex += 1;
                    LogUtil.log("正在读取:" + startIndex + "次");

//                    执行读卡
                    returnStatus = runReadAttempt(samSession);
                    // Counted after each try, so with retryLimit 2 the server changes on the third
                    // pass through the loop.
                    connectedCount++;

                    //返回读卡结果
                    if (returnStatus == -8 || returnStatus == -10 || returnStatus == -11 || returnStatus > 0) {
                        return returnStatus;
                    }

                    //读取成功
                    if (returnStatus == 0) {
                        return 0;
                    }

                    //读取失败
                } while (retryPolicy != null && retryPolicy.isValidStatus(startIndex + 1));

                    // The loop goes on while retryPolicy accepts the next try number, startIndex +
                    // 1, and with no retryPolicy only one try is made. After the loop, one address
                    // value and a missing identifier both return the last status directly;
                    // otherwise each fallback server gets one try in order.
                    if("china_telecom".equals(cardConfig.getAddress())) {

                    }
                     else if (session.getConfig().getIdentifier() == null || session.getConfig().getIdentifier().equals("")) {

                } else {
//                    使用备用服务器列表
                    List<ServerEndpoint> readerConfigs = new ArrayList<ServerEndpoint>(session.getConfig().getReaderConfigs());

                    // Stops at the first 0; an empty fallback list leaves the status from the main
                    // loop as the return value.
                    for (j = 0; j < readerConfigs.size(); j++) {
                        samSession.setServer(readerConfigs.get(j));
                        returnStatus = runReadAttempt(samSession);
                        if (returnStatus == 0) {
                            break;
                        }
                    }
                }
//                返回最后一次错误状态码
                return returnStatus;
            }

            // Reached only when authState is not 0; control then leaves the try block and returns
            // -11.
            Log.e("BTReaderDriver", "reqAuth : " + authState);

        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e("BTReaderDriver", "", e);
            LogUtil.log(e.getMessage());
            // An interrupt while waiting for the session gives -5, and the finally block releases
            // samSession on every exit from the try, including the early returns.
            return -5;
        } finally {
            samSession.release();
        }
        return -11;
    }

    public static String timestampNow() {
        // Builds a 16-digit string from the current local time; initUnicomParams appends it to the
        // data key.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssMM", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    final void parseCardData(Apdu params) {


        //证件数据
        byte[] idCardData;

        // Command -12 (0xF4) means encrypted data: the key is read again from cardConfig and the
        // payload is always decrypted. Other commands are decrypted only in debug mode with a key
        // set, and otherwise the bytes are used as they are.
        if(params.getCommand() == -12) {
            //设置读卡器的解密密钥
            keyBytes = ByteUtil.hexStringToBytes(cardConfig.getCardType());

            //解密数据
            idCardData = new CipherDecryptor().decrypt(params.getData(), keyBytes);
        }
        else {
            if(cardConfig.isDebugMode()
                    && cardConfig.getCardType() != null
                    && !cardConfig.getCardType().equals("")) {
                keyBytes = ByteUtil.hexStringToBytes(cardConfig.getCardType());

                idCardData = new CipherDecryptor().decrypt(params.getData(), keyBytes);
            }
            else {
                idCardData = params.getData();
            }
        }

        CardResult result = new CardResult();

        // A non-empty card type selects structured parsing; an empty one passes the raw bytes on
        // as text only, and onTextData and onPhoto are not called.
        if(cardConfig.getCardType() != null && !cardConfig.getCardType().equals("")) {
            // For one address value the whole payload is read as UTF-8 JSON, but bytes 3 to 258
            // are still copied as textData, so the payload must be at least 259 bytes or arraycopy
            // throws.
            if("china_mobile".equals(cardConfig.getAddress())) {
                byte[] cardRawData = new byte[256];
                System.arraycopy(idCardData, 3, cardRawData, 0, cardRawData.length);

                try {
                    String cardDataStr = new String(idCardData, "UTF-8");
                    System.out.println(cardDataStr);
                    JSONObject cardJSONObject = new JSONObject(cardDataStr);

                    result.decodedText = com.renletro.idcard.Utf16Decoder.decode(idCardData);
                    result.textData = cardRawData;
                    result.name = cardJSONObject.getString("name");
                    result.address = cardJSONObject.getString("address");
                    result.authority = cardJSONObject.getString("authority");
                    result.birth = cardJSONObject.getString("birth");
                    result.birthDisplay = result.formatDate(cardJSONObject.getString("birth"));
                    result.cardNo = cardJSONObject.getString("cardNo");
                    result.ethnicity = cardJSONObject.getString("ethnicity");

                    result.period = cardJSONObject.getString("period");
                    // period must look like from-to; without a '-' the split leaves one element,
                    // and reading period[1] throws ArrayIndexOutOfBoundsException, which the JSON
                    // catch does not handle.
                    String[] period = result.period.split("-");
                    result.validFrom = period[0];
                    result.validTo = period[1];
                    result.periodDisplay = result.formatPeriod(period[0], period[1]);

                    result.sex = cardJSONObject.getString("sex");
                    // The raw period and birth values are replaced by their display forms, and sex
                    // code "1" becomes 男 while any other value becomes 女.
                    result.period = result.periodDisplay;
                    result.birth = result.birthDisplay;
                    result.sex = result.sex.equals("1") ?"男" : "女";
                    result.photo = Base64.decode(cardJSONObject.getString("picture"), Base64.DEFAULT);
                    result.dn = cardJSONObject.getString("dn");

                    result.uuid = cardJSONObject.getString("UUID");
                    result.nfcSignature = cardJSONObject.getString("nfcSignature");
                    result.timeTag = cardJSONObject.getString("timeTag");
                } catch (JSONException e) {
                    // A JSON error ends the read here: the read thread reports it as failed, and
                    // no partly filled result reaches the listener.
                    throw new IllegalStateException(e);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            else {
                // Fixed layout: the first 3 bytes are skipped, the next 256 bytes are the text
                // block, bytes 260 and 261 hold the photo length, and the photo starts at byte
                // 262.
                byte[] cardRawData = new byte[256];
                System.arraycopy(idCardData, 3, cardRawData, 0, cardRawData.length);

                // 读取证件类型标识
                String cardSetIdentifier = CardResult.readCardKind(cardRawData, 248, 2);
                // The two bytes at offset 248 of the text block choose the parser: "I" and "J"
                // have their own field sets, and anything else, null included, is parsed with the
                // standard layout.
                if(cardSetIdentifier != null && cardSetIdentifier.equals("I")) {
                    Map<String, String> cardInfoMap = CardResult.parseTypeI(cardRawData, null);

                    result.decodedText = com.renletro.idcard.Utf16Decoder.decode(idCardData);
                    result.textData = cardRawData;
                    result.cardKind = "I";
                    result.chineseName = cardInfoMap.get("ID_CHINESE_NAME");
                    result.foreignName = cardInfoMap.get("ID_NAME");
                    result.foreignAuthority = cardInfoMap.get("ID_ASSIGN_ORG");
                    result.birth = cardInfoMap.get("ID_BIRTHDAY");
                    result.birthDisplay = result.formatDate(cardInfoMap.get("ID_BIRTHDAY"));
                    result.cardNo = cardInfoMap.get("ID_NUMBER");
                    result.nationality = cardInfoMap.get("ID_NATION_NAME");
                    result.sex = cardInfoMap.get("ID_GENDER_NAME");
                    result.foreignValidFrom = cardInfoMap.get("ID_VALID_FROM");
                    result.foreignValidTo = cardInfoMap.get("ID_VALID_TO");
                }
                else if(cardSetIdentifier != null && cardSetIdentifier.equals("J")) {
                    Map<String, String> cardInfoMap = CardResult.parseTypeJ(cardRawData, null);

                    result.decodedText = com.renletro.idcard.Utf16Decoder.decode(idCardData);
                    result.textData = cardRawData;
                    result.cardKind = "J";
                    result.permitKind = "J";

                    result.name = cardInfoMap.get("ID_NAME");
                    result.address = cardInfoMap.get("ID_ADDRESS");
                    result.authority = cardInfoMap.get("ID_ASSIGN_ORG");
                    result.birth = cardInfoMap.get("ID_BIRTHDAY");

                    result.birthDisplay = result.formatDate(cardInfoMap.get("ID_BIRTHDAY"));
                    result.cardNo = cardInfoMap.get("ID_NUMBER");

                    result.passNumber = cardInfoMap.get("ID_ACESSNUM");
                    result.issueCount = cardInfoMap.get("ID_SIGNNUM");

                    result.period = cardInfoMap.get("ID_VALID_FROM") + "-" + cardInfoMap.get("ID_VALID_TO");
                    LogUtil.log(result.period);

                    result.periodDisplay = result.formatPeriod(cardInfoMap.get("ID_VALID_FROM"), cardInfoMap.get("ID_VALID_TO"));
                    result.sex = cardInfoMap.get("ID_GENDER_NAME");

                    result.validFrom = cardInfoMap.get("ID_VALID_FROM");
                    result.validTo = cardInfoMap.get("ID_VALID_TO");


                    // For this kind the uuid comes from cardConfig and the time tag from the
                    // current time, not from card data.
                    result.uuid = cardConfig.getCardData();
                    result.timeTag = ResultRecorder.INSTANCE.getCurrentTime();
                }

                else {
                    //解析文字信息
                    Map<String, String> cardInfoMap = IdCardParser.parse(cardRawData, null);

                    result.decodedText = com.renletro.idcard.Utf16Decoder.decode(idCardData);
                    result.textData = cardRawData;
                    result.name = cardInfoMap.get("ID_NAME");
                    result.address = cardInfoMap.get("ID_ADDRESS");
                    result.authority = cardInfoMap.get("ID_ASSIGN_ORG");
                    result.birth = cardInfoMap.get("ID_BIRTHDAY");
                    result.birthDisplay = result.formatDate(cardInfoMap.get("ID_BIRTHDAY"));
                    result.cardNo = cardInfoMap.get("ID_NUMBER");
                    result.ethnicity = cardInfoMap.get("ID_NATION_NAME");


                    result.period = cardInfoMap.get("ID_VALID_FROM") + "-" + cardInfoMap.get("ID_VALID_TO");
                    LogUtil.log(result.period);

                    result.periodDisplay = result.formatPeriod(cardInfoMap.get("ID_VALID_FROM"), cardInfoMap.get("ID_VALID_TO"));
                    result.sex = cardInfoMap.get("ID_GENDER_NAME");

                    result.validFrom = cardInfoMap.get("ID_VALID_FROM");
                    result.validTo = cardInfoMap.get("ID_VALID_TO");
                }


                // 照片长度
                int len = 0;
                // Photo length is a little-endian 16-bit value from bytes 260 and 261, capped to
                // what follows byte 262; bytes 0x00 and 0x04 give 1024, but a 1100-byte payload
                // allows only 838.
                if (idCardData.length >= 262) {
                    len = (idCardData[(258 + 2)] & 0xff) + ((idCardData[(258 + 3)] & 0xff) << 8);
                    len = Math.min(len, idCardData.length - 262);
                }

                EventLog.debugTagged("BTReaderDriver", "len: " + len);

                // 照片数据
                byte[] imageData = new byte[len];
                // With fewer than 262 bytes, or a length of 0, the photo is an empty array rather
                // than null.
                if (len > 0) {
                    System.arraycopy(idCardData, 262, imageData, 0, imageData.length);
                }
                result.photo = imageData;



                // 照片之后的16字节数据
                int nextOffset = len + 262 + 3;
                // The 16 bytes start 3 bytes after the photo, so with a 1024-byte photo they sit
                // at 1289 to 1304; they are stored in dn as hex only when the payload is long
                // enough.
                if(idCardData.length >= nextOffset + 16) {
                    byte[] fingerData = new byte[16];
                    System.arraycopy(idCardData, nextOffset, fingerData, 0, fingerData.length);
                    String fingerQuality = ByteUtil.toHexString(fingerData, 0, 0, 16);

                    result.dn = fingerQuality;
                    EventLog.debug(fingerQuality);
                }

                // A configured password turns on signing; the fields copied depend on the card
                // kind, with "I" using its own set and the other kinds sharing validity dates, sex
                // and dn.
                if (cardConfig.getPassword() != null && !cardConfig.getPassword().equals("")) {
                    signInfo = new carddata.CardRecord();
                    signInfo.appToken = cardConfig.getPassword();
                    signInfo.appKey = "acmecorp";

                    if (result.cardKind != null && result.cardKind.equals("I")) {
                        signInfo.englishName = result.foreignName;
                        signInfo.chineseName = result.chineseName;
                        signInfo.nationality = result.nationality;
                        signInfo.reservedTerm = result.nationalityCode;
                        signInfo.foreignCardNo = result.cardNo;
                        signInfo.birth = result.birth;
                        signInfo.issuanceDate = result.foreignValidFrom;
                        signInfo.expiryDate = result.foreignValidTo;
                        signInfo.authorityCode = result.foreignAuthority;
                        signInfo.idCardVersion = result.cardVersion;
                        signInfo.foreignDn = result.dn;
                        signInfo.cardType = "I";
                    } else {
                        if (result.cardKind != null && result.cardKind.equals("J")) {
                            signInfo.name = result.name;
                            signInfo.address = result.address;
                            signInfo.issuedAt = result.authority;
                            signInfo.born = result.birth;
                            signInfo.cardNo = result.cardNo;
                            signInfo.passNumber = result.passNumber;
                            signInfo.issueCount = result.issueCount;
                            signInfo.permitKind = result.permitKind;
                        } else {
                            signInfo.name = result.name;
                            signInfo.address = result.address;
                            signInfo.issuedAt = result.authority;
                            signInfo.born = result.birth;
                            signInfo.cardNo = result.cardNo;
                            signInfo.nation = result.ethnicity;
                        }
                        signInfo.effectedDate = result.validFrom;
                        signInfo.expiredDate = result.validTo;
                        signInfo.sex = result.sex;
                        signInfo.dn = result.dn;
                    }

                    // The signature is computed before photoData and sign are set on signInfo; the
                    // photo then goes in as a BMP data URI with its own MD5 hex of appKey,
                    // appToken and that URI.
                    String sign = ResultRecorder.signParams(ResultRecorder.cardInfoToMap(signInfo));
                    signInfo.sign = sign;
                    Log.i("BTReaderDriver", "sign:" + sign);

                    String imgdata = "data:image/bmp;base64," + Base64.encodeToString(result.photo, Base64.NO_WRAP).replace("\n", "");
                    Log.i("BTReaderDriver", "imgdata:" + imgdata);
                    signInfo.photoData = imgdata;

                    String imgsign = ResultRecorder.md5Hex(signInfo.appKey + signInfo.appToken + imgdata);
                    signInfo.photoSign = imgsign;
                    Log.i("BTReaderDriver", "imgsign:" + imgsign);
                }

            }

            // Without a listener the parsed result is dropped, though signInfo may already have
            // been updated.
            if(listener == null) {
                return;
            }
            // Text bytes and photo are sent before the full result, in that order.
            listener.onTextData(result.textData);
            listener.onPhoto(result.photo);
            LogUtil.log("idImageLen:" + (result.photo != null ? result.photo.length : 0));
            listener.onCardResult(result);
        }
        else {
            // The raw bytes are decoded with the platform default charset.
            String cardInfo = new String(params.getData());

            result.rawText = cardInfo;
            result.rawData = params.getData();
            if(listener == null) {
                return;
            }
            listener.onCardResult(result);
        }
    }
    /**
     * 获取服务器会话并通知初始状态
     */
    private void initSession() {
        // session is whatever setConfig returns on the shared manager instance; cardSink then
        // receives state 0 and then state 4.
        session = ReaderServerManager.getInstance()
                .setConfig(cardConfig);

        if(cardSink != null) {
            cardSink.onStateChanged(0);
            cardSink.onStateChanged(4);
        }
    }

    /**
     * 联通的自定义参数处理
     */
    private void initUnicomParams() {
        try {
            // These are static calls on FrameCodec, so the values outlive this session. The serial
            // number from the reader becomes the auth key, the card-number hex becomes the session
            // key with a trailing 0 added when its length is odd ("ABC" becomes "ABC0", two
            // bytes), and the data key is "06" plus the serial number plus timestampNow.
            FrameCodec.setAuthType((byte)1);
            FrameCodec.setSessionType((byte)1);
            FrameCodec.setDataType((byte)0);
            FrameCodec.setChannelType((byte)1);
            FrameCodec.setChannel((byte)6);
            String serialNumber = readSerialNumber();
            FrameCodec.setAuthKey(ByteUtil.hexStringToBytes(serialNumber));
            FrameCodec.setSessionKey(ByteUtil.hexStringToBytes(cardNoHex.length() % 2 != 0?(cardNoHex + "0"):cardNoHex));
            FrameCodec.setDataKey(ByteUtil.hexStringToBytes("06" + serialNumber + timestampNow()));
        } catch (Throwable e) {
            // Any failure, a reader error included, is only printed, so readCard carries on with
            // whatever values were already set.
            e.printStackTrace();
        }
    }

    public String readSerialNumber() throws IOException {
        checkConnected();

        // Command 40, also sent by readCardNo; the first 10 reply bytes are placed at positions 6
        // to 15 of a zeroed 16-byte array, so the first six bytes stay zero, and a reply shorter
        // than 10 bytes throws.
        Apdu apdu = reader.transceive(new Apdu()
                .setCommand((byte) 40)
                .setParam((byte) 0)
                .setCheckCode((byte) 40));

        if(apdu == null) {
            return null;
        }
        else {
            byte[] data = apdu.getData();
            byte[] serialNumber = new byte[16];
            System.arraycopy(data, 0, serialNumber, 6, 10);
            return ByteUtil.toHexString(serialNumber, 0, 0, 16);
        }
    }

    /**
     * 设置服务器列表
     * @param connectionLinks
     */
    public void setServerList(List connectionLinks) {
        // Replaces the server list in the shared session; readCard copies it at the start of each
        // read.
        session.setServers(connectionLinks);

    }
    /**
     * 访问SIM卡
     */
    public byte[] transmitApdu(byte[] params) throws IOException {
        checkConnected();

        // Raw APDU bytes go out as command 18 through sendCommand; a missing reply or a non-zero
        // status becomes an IOException, so callers get data only on success.
        Apdu apdu = reader.sendCommand(new Apdu()
                .setCommand((byte) 18)
                .setParam((byte) 0)
                .setData(params));

        if(apdu == null || apdu.getStatus() != 0) {
            throw new IOException("TransmitCard失败");
        }
        return apdu.getData();
    }

    /**
     * SIM卡断电
     */
    public void cardPowerOff() throws IOException {
        checkConnected();

        // Command 19; the reply is not checked, so only a failed connection check is reported.
        reader.transceive(new Apdu()
                .setCommand((byte) 19)
                .setParam((byte) 0)
                .setCheckCode((byte) 19));
    }
    /**
     * SIM卡上电
     */
    public byte[] cardPowerOn() throws IOException {
        checkConnected();

        // The reply data is returned only when its status is 0; otherwise an IOException is
        // thrown.
        Apdu apdu = reader.getAtr();
        if(apdu == null || apdu.getStatus() != 0) {
            throw new IOException("SIM卡上电失败");
        }
        return apdu.getData();
    }

    public void closeReader() {
        if (reader != null) {
            reader.close();
        }
        // closed is set even when there is no reader.
        closed = true;
    }

    /**
     * Returns null until a read with a configured password has happened.
     */
    public carddata.CardRecord getSignInfo() {
        return signInfo;
    }

    public String readCardNo() throws IOException {
        checkConnected();

        // Same command 40 as readSerialNumber, but the reply is read as text: char 0 is kept,
        // chars 1 to 3 go from hex to decimal, char 4 is kept, char 5 goes from hex to decimal,
        // and the rest becomes a decimal padded to 5 digits, so "A0F1B3000A" gives
        // "SRA241B300010".
        Apdu apdu = reader.transceive(new Apdu()
                .setCommand((byte) 40)
                .setParam((byte) 0)
                .setCheckCode((byte) 40));

        if(apdu == null) {
            return null;
        }
        else {
            byte[] data = apdu.getData();

            String cardNo = new String(data);
            StringBuffer buffer = new StringBuffer("");

            try {
                buffer.append(cardNo.charAt(0))
                        .append(String.valueOf(Integer.parseInt(cardNo.substring(1, 4), 16)))
                        .append(String.valueOf(cardNo.charAt(4)))
                        .append(String.valueOf(Integer.parseInt(String.valueOf(cardNo.charAt(5)), 16)));
                // 序号部分不足5位时左侧补0
                String maxLen = String.valueOf(Integer.parseInt(cardNo.substring(6, cardNo.length()), 16));
                while(maxLen.length() < 5) {
                    maxLen = "0" + maxLen;
                }
                buffer.append(maxLen);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            return "SR" + buffer.toString();
        }
    }

    /**
     * 重连读卡器
     *
     * @return
     */
    public int resetReader() {
        // The status is queried and the reader closed, each ignoring errors, before the listener
        // is set again and open() reconnects; the open result is returned.
        if(reader != null) {
            try {
                reader.getStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            reader.setStateListener(cardSink);
            return reader.open();
        }
        else {
            return RESULT_NO_READER;
        }
    }

    public int openReader(String address) {
        // Works like resetReader but opens the given address and skips the status query.
        if(reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            reader.setStateListener(cardSink);
            return reader.open(address);
        }
        else {
            return RESULT_NO_READER;
        }
    }
    public String readCardText() throws IOException {
        checkConnected();

        Apdu apdu = reader.transceive(new Apdu()
                .setCommand((byte) 38)
                .setParam((byte) 0)
                .setCheckCode((byte) 38));

        // A null reply gives null and a reply without data gives an empty string; text is decoded
        // with the default charset.
        if(apdu == null) {
            return null;
        }
        else {
            byte[] data = apdu.getData();
            if(data != null) {
                return new String(data);
            }
            else {
                return "";
            }
        }
    }

    /**
     * 进行读卡
     * @param timeout
     * @return
     * @throws IOException
     */
    public int waitForCard(long timeout) throws IOException {
        // statusMessage and closed are reset, and the server manager stays enabled only for the
        // length of this wait.
        statusMessage = "";
        closed = false;
        ReaderServerManager.getInstance().setEnabled(true);

        final Object lock = new Object();
        // Slot 0 carries the result back from ProcessThread and starts as RESULT_INTERRUPTED, so a
        // timeout before the thread writes a result returns -5.
        final int[] attemptResult = new int[] { RESULT_INTERRUPTED, 0 };

        //等待读卡线程通知或超时
        synchronized (lock) {
            lastResult = -1;
            // The thread is started while lock is held, so its notify cannot arrive before the
            // wait starts; wait(timeout) returns on notify or after timeout milliseconds, and a
            // timeout of 0 waits with no limit.
            new ProcessThread(this, attemptResult,  lock).start();
            try {
                lock.wait(timeout);
            } catch (InterruptedException e) {
                // An interrupt of the waiting caller gives -7.
                attemptResult[0] = RESULT_WAIT_INTERRUPTED;
                e.printStackTrace();
            }
        }

        // The manager is disabled after a result and after a timeout alike, while the thread may
        // still be running.
        ReaderServerManager.getInstance().setEnabled(false);
        return attemptResult[0];
    }
}
