/*
 * Drives a USB card reader and the remote servers that help it read ID cards. activate opens the
 * device and sets reader state 3, which ensureReady requires before every single-command helper
 * sends its Apdu through transport. readCard checks authorization, then rotates through the
 * configured servers, calling executeCommand for each attempt. executeCommand starts an
 * OtgCardReadThread with this runner and blocks on waitLock until that thread signals it.
 * parseCardData turns a response into a CardResult (and optionally a signed CardRecord) and hands
 * it to resultListener; exchangeWithServer performs one framed TCP round trip.
 */
package com.renletro.reader;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Base64;

import com.renletro.bluetooth.Reader;
import com.renletro.base64.ByteUtils;
import com.renletro.util.CipherDecryptor;
import com.renletro.idcard.Utf16Decoder;
import com.renletro.packet.FrameCodec;
import com.renletro.apdu.Apdu;
import com.renletro.util.ByteUtil;
import com.renletro.util.IdCardParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import carddata.CardRecord;
import carddata.CardResult;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRunner {
  /**
   * Built from the Context in the constructor; every device command and the end-of-read marker in
   * executeCommand go through it, and close releases its connection.
   */
  private UsbCardReader transport = null;// 发送指令的对象
  /**
   * executeCommand waits on this object with no timeout, so it returns only after another thread
   * calls notify on it or the waiting thread is interrupted.
   */
  Object waitLock = new Object();//executeCommand在此对象上等待读卡线程结束
  private Object stateLock = new Object();
  /** 读卡过程中的错误 */
  public  String errorMessage = "";
  private Context context;
  ReaderStateListener statusListener;
  CardResultListener resultListener;
  ReaderServerManager connection;
  /**
   * Code of the most recent attempt in readCard; readCard returns it once retries and fallback
   * servers are used up.
   */
  int lastResultCode = -7;
  /**
   * Bytes parsed from the terminal type hex string in the constructor; parseCardData uses them as
   * the decryption key.
   */
  private byte[] key;
  boolean useSecureChannel = false;	//为true时读卡结束发送空帧，否则调用readCardId
  /**
   * Decides, from the attempt count, whether readCard's server loop runs again; when null, only
   * one attempt is made.
   */
  private StatusChecker retryPolicy;
  /**
   * Number of consecutive failed attempts on one server before readCard moves to the next server
   * in the list.
   */
  public int retryLimit = 2;
  ReaderInfo readerConfig;
  Reader reader = new Reader();
  String lastFlag = "";
  private String[] tagValues = new String[]{"","","","",""};
  /**
   * Copied from the read thread's getTimeout after each executeCommand; readWithTimeout resets it
   * to -1 before starting.
   */
  long lastTime;
  public long lastStartTime = 0;
  public long lastEndTime = 0;

  /**
   * Fields must be assigned before init runs, because init passes readerConfig to the server
   * manager and reports state 0 then 4 to statusListener.
   */
  public CardRunner(Context context, CardResultListener cardCallback, ReaderStateListener statecallback, StatusChecker retry, ReaderInfo info) {
    resultListener = cardCallback;
    statusListener = statecallback;
    retryPolicy = retry;
    readerConfig = info;
    this.context = context;
    transport = new UsbCardReader(context);
    init();
    key = ByteUtil.hexStringToBytes(info.getTerminalType());

  }

  private void init() {
    connection = ReaderServerManager.getInstance().setConfig(readerConfig);
    if(statusListener!=null){
      statusListener.onStateChanged(0);
      statusListener.onStateChanged(4);
    }
  }

  /**
   * Throws an IOException with an empty message unless transport exists and reports state 3, which
   * only activate sets after a successful open.
   */
  private void ensureReady() throws IOException {
    if (transport == null || transport.getReaderState() != 3) {

      LogUtil.log( transport!=null ?  "reader state: "+ transport.getReaderState() : "reader null");
      throw new IOException("");
    }
  }

  /**
   * 启动线程监听读卡事件，并阻塞等待读卡结果
   */
  int readCard() {
    // Each read gets a fresh serial number, which is also stored as the terminal number in
    // readerConfig.
    GuidManager.getInstance().generateGuid();//生成流水号
    String tmp = GuidManager.getInstance().getGuid();
    LogUtil.log("OTG正在读取,流水号:"+tmp);
    readerConfig.setTerminalNo(tmp);
    readerConfig.setRetryCount(2);
    // The "unicom_china" address sets up FrameCodec keys first; that needs readUid, so the reader
    // must already be activated, and any failure there is only printed.
    if(readerConfig.getAddress().equals("unicom_china")){
      initSecureSession();
    }

    SamSession samSession = new SamSession(statusListener);
    try {
      //不抛异常，直接返回状态码
      if (connection == null) return -10;
      //先检查授权
      int resp = AuthServerClient.INSTANCE.authenticateOverHttp(readerConfig);
      if (resp != 0) {
        EventLog.errorTagged("OTGReaderDrvier", "reqAuth : " + resp);
        return -11;
      }
      List<ServerEndpoint> configList = readerConfig.getCardConfigs();
      if (configList == null || configList.size() == 0) {
        return -10;
      }
      // Rotation starts at the saved server index, and i is the index just before it (wrapping),
      // where rotation stops. Example with 3 servers and saved index 1: i=0, so server 1 is tried,
      // then 2, then 0, each retryLimit times, and the loop breaks when server 0 fails twice more.
      int sidx = connection.getSavedServerIndex();
      //轮询回到此位置时不再切换服务器
      int i;
      if (sidx > 0) i = sidx - 1;
      else i = configList.size() - 1;

      int count = 0;
      int j=0,first=1;
      do {
        if (count == 0) {
          // The first attempt uses the saved server; later attempts keep the same server until j
          // reaches retryLimit.
          samSession.setServer(configList.get(sidx));
        } else if (j >= retryLimit){
          if(sidx == i) break;
          sidx++;
          if(sidx >= configList.size()) sidx = 0;
          LogUtil.log(samSession.getServer() + "] 已经连续 2 次失败，切换到下一个服务器");
          EventLog.debugTagged("OTGReaderDrvier",samSession.getServer() + "] 已经连续 2 次失败，切换到下一个服务器");
          samSession.setServer(configList.get(sidx % configList.size()));
          j = 0;
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
        }
        LogUtil.log(samSession.getServer() + "");
        count++;
        LogUtil.log(count + "");

        // Reports host, port and the 1-based attempt number on the current server; j restarts at 0
        // after each switch.
        if (progressListener != null) {
          progressListener.transmitWithLength(samSession.getServer().getHost(), samSession.getServer().getPort(), j + 1);
        }

        // Blocks until the read thread finishes; the session is released after every attempt so
        // the next one starts fresh.
        lastResultCode = executeCommand(samSession);
        samSession.release();
        j++;

        // -8 ends the read only on the very first attempt; on later attempts it counts as a
        // failure and the loop retries.
        if(first == 1 &&(lastResultCode == -8))    return lastResultCode;//直接返回，无需继续
        // -11, -10, any positive code and 0 end the loop at once; every other negative code leads
        // to another attempt if retryPolicy allows it.
        if (lastResultCode == -11 || lastResultCode == -10|| lastResultCode>0){
          return lastResultCode;//如果有返回以上三个状态码，直接返回，无需继续
        }
        else if(lastResultCode == 0){
          return lastResultCode;//若是读卡成功，直接返回，无需继续
        }

        first=0;
      } while (retryPolicy != null && retryPolicy.isValidStatus(count+1));

      // When rotation fails, addresses other than "china_telecom" with a non-empty identifier try
      // each server from the manager's reader configs once, in order, stopping at the first
      // success.
      if(readerConfig.getAddress().equals("china_telecom")){
      }else if(connection.getConfig().getIdentifier()!=null && !connection.getConfig().getIdentifier().equals("")){//依次尝试信任列表里面的服务器
        ArrayList<ServerEndpoint> configs = new ArrayList(connection.getConfig().getReaderConfigs());
        for (int i3 = 0; i3 < configs.size(); i3++) {

          samSession.setServer(configs.get(i3));
          lastResultCode = executeCommand(samSession);
          if(lastResultCode == 0){
            break;//若是读卡成功，直接退出，无需继续
          }
        }

      }
      return lastResultCode;
    } catch (Exception e) {
      EventLog.errorTagged("OTGReaderDrvier", e.getMessage());
      LogUtil.log(e.getMessage());
      return -6;
    } finally {
      samSession.release();
    }
  }

  /**
   * Sets FrameCodec's static frame parameters and keys, so the change affects every later
   * FrameCodec user. Parameters are set before readUid; if readUid throws, the keys keep whatever
   * values they had.
   */
  private void initSecureSession() {
    try {
      FrameCodec.setAuthType((byte)1);
      FrameCodec.setSessionType((byte)1);
      FrameCodec.setDataType((byte)0);
      FrameCodec.setChannelType((byte)3);
      FrameCodec.setChannel((byte)6);
      String cardId = readUid();
      String id = ResultRecorder.getDeviceSerial(context);

      FrameCodec.setAuthKey(ByteUtil.hexStringToBytes(cardId));
      // The hex converter gets whole bytes, so an odd-length serial gets a trailing "0": "12345"
      // becomes "123450", which is 3 bytes.
      FrameCodec.setSessionKey(ByteUtil.hexStringToBytes(id.length() %2 == 0 ? id : id + "0"));
      // Data key is the hex text "06", then the UID hex, then the current date string, all
      // converted to bytes.
      FrameCodec.setDataKey(ByteUtil.hexStringToBytes("06" + cardId + CardRunner.getCurrentDate()));
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns -1 without starting a thread when there is no transport; otherwise returns the
   * thread's result code.
   */
  private int executeCommand(SamSession samSession) {
    if(transport==null) return -1;//此处驱动不存在采用-1标记
    OtgCardReadThread th = new OtgCardReadThread(this,transport, samSession);
    try {

      // The thread is started while waitLock is held, so it cannot take the lock to notify until
      // wait has released it; the signal cannot be missed.
      synchronized (waitLock) {
        th.start();
        waitLock.wait();
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } finally {
      // Runs even when the wait is interrupted: the thread is interrupted, then the reader is told
      // the read is over, either through readCardId or an empty frame, chosen by useSecureChannel.
      th.interrupt();

      if (!useSecureChannel) {
        transport.readCardId();
      } else {
        transport.exchange(new byte[]{});//标记读卡结束
      }
    }
    lastTime = th.getTimeout();
    return th.getResultCode();
  }

  /**
   * 通过TCP与远程SAM服务器交换一帧数据，返回应答帧中的数据部分
   */
  byte[] exchangeWithServer(byte[] flag, String address, int port) {
    // Sends flag as-is and reads one reply frame: 2 flag bytes, a 2-byte length, a command byte, a
    // parameter byte, length-2 data bytes and one trailing status byte. Example: length 10 gives 8
    // data bytes, 15 bytes read in all.
    EventLog.debugTagged("OTGReaderDrvier", "flag:"+ByteUtil.toHexString(flag, 0,0, flag.length));

    Socket client = null;
    DataOutputStream out = null;
    DataInputStream in = null;
    try {
      client = new Socket();
      // Connect waits at most 4 s and each read at most 7 s; a timeout ends in the IOException
      // branch and a null result.
      client.setTrafficClass(0x12);
      client.setReceiveBufferSize(64);
      client.setSendBufferSize(64);
      client.setTcpNoDelay(true);
      client.setSoTimeout(7000);
      client.bind(null);
      client.connect((new InetSocketAddress(address,port)), 4000);

      EventLog.infoTagged("OTGReaderDrvier", address+":"+port);
      out = new DataOutputStream(client.getOutputStream());
      out.write(flag, 0, flag.length);
      out.flush();

      in = new DataInputStream(client.getInputStream());
      byte[] fgBytes = new byte[2];
      in.readFully(fgBytes);

      byte[] lenBytes = new byte[2];
      in.readFully(lenBytes);
      //数据帧长
      int datalen = ByteUtils.bytesToInt(false, 0, 2, lenBytes);
      // The length counts the command and parameter bytes, so anything below 2 would leave a
      // negative data size.
      if (datalen < 2 || datalen > 0xFFFF) {
        throw new IOException("invalid frame length: " + datalen);
      }
      byte cmdId = in.readByte();
      byte cmdParam = in.readByte();
      byte[] data = new byte[datalen - 2];
      in.readFully(data);
      byte statusid = in.readByte();
      Apdu apdu = new Apdu()
          .setCommand(cmdId)
          .setParam(cmdParam)
          .withFlag(fgBytes)
          .setLength(statusid)
          .setData(data);
      EventLog.debugTagged("OTGReaderDrvier", "return key:"+ ByteUtil.toHexString(apdu.toBytes(), 0,0, apdu.toBytes().length));
      // Only the data part is returned; the flag, command and status bytes are used just for the
      // debug log.
      return apdu.getData();
    } catch (SocketException e) {
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      // Streams and socket are closed on every path, success or failure.
      try {
        if (out != null) out.close();
        if (in != null) in.close();
        if (client != null) client.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  void parseCardData(Apdu response) {
    // Command 0xF4 responses are always decrypted with key; other responses are decrypted only in
    // debug mode with a non-empty terminal type; otherwise the data is used as received.
    byte[] data = response.getCommand() == (byte)0xF4 ? new CipherDecryptor().decrypt(response.getData(), key) :
            ( readerConfig.isDebugMode() && readerConfig.getTerminalType() != null && !readerConfig.getTerminalType().equals("")) ?
            new CipherDecryptor().decrypt(response.getData(), key) : response.getData();

    CardResult result = new CardResult();
    // An empty terminal type skips all parsing: the raw data and its text in the default charset
    // go to onCardResult only.
    if (readerConfig.getTerminalType() != null && !readerConfig.getTerminalType().equals("")) {
      // For "china_mobile" the whole data is read as UTF-8 JSON; a missing field becomes an
      // IllegalStateException, and period must contain "-" to split into start and end.
      if (readerConfig.getAddress().equals("china_mobile")) {
        byte[] blockBytes = new byte[256];
        // Copies 256 bytes starting at offset 3, so data shorter than 259 bytes throws here.
        System.arraycopy(data, 3, blockBytes, 0, 256);

        try {
          String text = new String(data, "UTF-8");
          System.out.println(text);
          JSONObject json = new JSONObject(text);

          result.decodedText = Utf16Decoder.decode(data);
          result.textData = blockBytes;
          result.name = json.getString("name");

          result.address = json.getString("address");
          result.authority = json.getString("authority");
          result.birth = json.getString("birth");
          result.birthDisplay = result.formatDate(json.getString("birth"));
          result.cardNo = json.getString("cardNo");
          result.ethnicity = json.getString("ethnicity");
          result.period = json.getString("period");
          String[] p = result.period.split("-");
          result.validFrom = p[0];
          result.validTo = p[1];
          result.periodDisplay = result.formatPeriod(result.validFrom, result.validTo);

          String gen = json.getString("sex");
          // Period and birth are then replaced by their display forms; sex "1" maps to 男 and any
          // other value to 女.
          result.period = result.periodDisplay;
          result.birth = result.birthDisplay;
          result.sex = gen.equals("1") ? "男" : "女";
          result.photo = Base64.decode(json.getString("picture"), Base64.DEFAULT);
          result.dn = json.getString("dn");
          result.uuid = json.getString("UUID");
          result.nfcSignature = json.getString("nfcSignature");
          result.timeTag = json.getString("timeTag");

        } catch (JSONException e) {
          throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }else{
        byte[] blockBytes = new byte[256];
        System.arraycopy(data, 3, blockBytes, 0, 256);

        // The card kind is read from position 248 of the 256-byte block: "I" and "J" get their own
        // parsers, and everything else is parsed as an ordinary ID card.
        String type = CardResult.readCardKind(blockBytes, 248, 2);
        if (type != null && type.equals("I")) {// 外国人永久居留证

          Map parsed = CardResult.parseTypeI(blockBytes, null);
          result.decodedText = Utf16Decoder.decode(data);
          result.textData = blockBytes;
          result.cardKind = "I";
          result.chineseName = (String)parsed.get("ID_CHINESE_NAME");
          result.foreignName = (String)parsed.get("ID_NAME");
          result.foreignAuthority = (String)parsed.get("ID_ASSIGN_ORG");
          result.birth = (String)parsed.get("ID_BIRTHDAY");
          result.birthDisplay = result.formatDate((String)parsed.get("ID_BIRTHDAY"));
          result.cardNo = (String)parsed.get("ID_NUMBER");
          result.nationality = (String)parsed.get("ID_NATION_NAME");
          result.sex = (String)parsed.get("ID_GENDER_NAME");
          result.foreignValidFrom = (String)parsed.get("ID_VALID_FROM");
          result.foreignValidTo = (String)parsed.get("ID_VALID_TO");
        } else if (type != null && type.equals("J")) {// 港澳台居住证

          Map parsed = CardResult.parseTypeJ(blockBytes, null);
          result.decodedText = Utf16Decoder.decode(data);
          result.textData = blockBytes;
          result.cardKind = "J";
          result.permitKind = "J";
          result.name = (String)parsed.get("ID_NAME");
          result.address = (String)parsed.get("ID_ADDRESS");
          result.authority = (String)parsed.get("ID_ASSIGN_ORG");
          result.birth = (String)parsed.get("ID_BIRTHDAY");
          result.birthDisplay = result.formatDate((String)parsed.get("ID_BIRTHDAY"));
          result.cardNo = (String)parsed.get("ID_NUMBER");
          result.passNumber = (String)parsed.get("ID_ACESSNUM");
          result.issueCount = (String)parsed.get("ID_SIGNNUM");
          result.period = (String)parsed.get("ID_VALID_FROM") + "-" + (String)parsed.get("ID_VALID_TO");
          LogUtil.log(result.period);
          result.periodDisplay = result.formatPeriod((String)parsed.get("ID_VALID_FROM"), (String)parsed.get("ID_VALID_TO"));
          result.sex = (String)parsed.get("ID_GENDER_NAME");
          result.validFrom = (String)parsed.get("ID_VALID_FROM");
          result.validTo = (String)parsed.get("ID_VALID_TO");
          // Only the "J" branch fills uuid from readerConfig and timeTag from the current time.
          result.uuid = readerConfig.getCardData();
          result.timeTag = ResultRecorder.INSTANCE.getCurrentTime();
        } else {

          Map parsed = IdCardParser.parse(blockBytes, null);
          result.decodedText = Utf16Decoder.decode(data);
          result.textData = blockBytes;
          result.name = (String)parsed.get("ID_NAME");
          result.address = (String)parsed.get("ID_ADDRESS");
          result.authority = (String)parsed.get("ID_ASSIGN_ORG");
          result.birth = (String)parsed.get("ID_BIRTHDAY");
          result.birthDisplay = result.formatDate((String)parsed.get("ID_BIRTHDAY"));
          result.cardNo = (String)parsed.get("ID_NUMBER");
          result.ethnicity = (String)parsed.get("ID_NATION_NAME");
          result.period = (String)parsed.get("ID_VALID_FROM") + "-" + (String)parsed.get("ID_VALID_TO");
          LogUtil.log(result.period);
          result.periodDisplay = result.formatPeriod((String)parsed.get("ID_VALID_FROM"), (String)parsed.get("ID_VALID_TO"));
          result.sex = (String)parsed.get("ID_GENDER_NAME");
          result.validFrom = (String)parsed.get("ID_VALID_FROM");
          result.validTo = (String)parsed.get("ID_VALID_TO");
        }

        // Photo length is a 16-bit value, low byte first, at offsets 260 and 261: bytes 0x00, 0x04
        // give 1024. It is clamped to the bytes left after offset 262.
        int idImageLen = data[260] & 255;
        idImageLen += ((data[261] &255) << 8);
        EventLog.debugTagged("OTGReaderDrvier", "len: " + idImageLen);
        if (idImageLen > data.length - 262) {
          idImageLen = Math.max(0, data.length - 262);
        }


        byte[] imgBytes = new byte[idImageLen];
        System.arraycopy(data, 262, imgBytes, 0, idImageLen);
        result.photo = imgBytes;
        // The 16-byte dn starts 3 bytes after the photo: a 1024-byte photo puts it at 1289, so
        // data needs at least 1305 bytes, or dn is left unset.
        int offset = 262 + idImageLen + 3;
        if (data.length >= offset + 16) {
          byte[] serialBytes = new byte[16];
          System.arraycopy(data, offset, serialBytes, 0, 16);
          result.dn = ByteUtil.toHexString(serialBytes, 0,0, serialBytes.length);
          System.out.println(result.dn);
        }

        // certInfo is rebuilt only when a password is set; without one, getCertInfo keeps
        // returning the record from the last read that had one.
        if (readerConfig.getPassword() != null && !readerConfig.getPassword().equals("")) {
          certInfo = new CardRecord();

          certInfo.appToken = readerConfig.getPassword();
          certInfo.appKey = "YOUR_APP_ID";

          if(result.cardKind != null && result.cardKind.equals("I")){//外国人永居证
            certInfo.englishName = result.foreignName;
            certInfo.nation = result.nationality;
            certInfo.reservedTerm="";
            certInfo.chineseName = result.chineseName;
            certInfo.nationality = result.nationality;
            certInfo.authorityCode = result.foreignAuthority;
            certInfo.birth = result.birth;
            certInfo.foreignDn = result.dn;
            certInfo.foreignCardNo = result.cardNo;
            certInfo.nation = result.nationality;
            certInfo.issuanceDate = result.foreignValidFrom;
            certInfo.expiryDate = result.foreignValidTo;
            certInfo.idCardVersion = result.cardVersion;
          }else if(result.cardKind != null && result.cardKind.equals("J")){//港澳台居住证
            certInfo.name = result.name;
            certInfo.address = result.address;
            certInfo.issuedAt = result.authority;
            certInfo.born = result.birth;
            certInfo.cardNo = result.cardNo;
            certInfo.passNumber = result.passNumber;
            certInfo.issueCount = result.issueCount;
            certInfo.permitKind = result.permitKind;

            certInfo.effectedDate = result.validFrom;
            certInfo.expiredDate = result.validTo;
            certInfo.sex = result.sex;
            certInfo.dn = result.dn;
          }else {//普通二代证
            certInfo.name = result.name;
            certInfo.address = result.address;
            certInfo.issuedAt = result.authority;
            certInfo.born = result.birth;
            certInfo.cardNo = result.cardNo;
            certInfo.nation = result.ethnicity;

            certInfo.effectedDate = result.validFrom;
            certInfo.expiredDate = result.validTo;
            certInfo.sex = result.sex;
            certInfo.dn = result.dn;
          }

          // The signature is computed after all kind-specific fields are filled, because
          // signParams works on the map built from the whole record.
          String sign = ResultRecorder.signParams(ResultRecorder.cardInfoToMap(certInfo));
          certInfo.sign = sign;

          EventLog.debugTagged("OTGReaderDrvier", "sign:" + sign);

          // Flag 2 is Base64.NO_WRAP; the photo signature is an MD5 of appKey, appToken and the
          // full data-URI string, so the prefix is part of what is signed.
          String imgData = android.util.Base64.encodeToString(result.photo, 2).replace("\n", "");
          String imageData = "data:image/bmp;base64," + imgData;
          EventLog.debugTagged("OTGReaderDrvier", "" + imageData);
          certInfo.photoData = imageData;
          String imgSign = ResultRecorder.md5Hex(certInfo.appKey + certInfo.appToken + imageData);
          certInfo.photoSign = imgSign;
          EventLog.debugTagged("OTGReaderDrvier", "imgsign:" + imgSign);
        }

      }
      // With no listener nothing is reported; otherwise text bytes and photo go out before
      // onCardResult.
      if (resultListener == null) return;
      resultListener.onTextData(result.textData);
      resultListener.onPhoto(result.photo);
      LogUtil.log("idImageLen:" + result.photo.length);

    } else {
      result.rawText = new String(response.getData());
      result.rawData = response.getData();
      if (resultListener == null) return;
    }
    resultListener.onCardResult(result);
  }

  private CardRecord certInfo;
  /**
   * Returns the record set by the most recent parseCardData call that had a password, or null if
   * none has.
   */
  public CardRecord getCertInfo() {
    return certInfo;
  }

  /**
   * Formats the current time with the default locale; initSecureSession appends the result to the
   * data key.
   */
  public static String getCurrentDate() {
    SimpleDateFormat format = new SimpleDateFormat("", Locale.getDefault());
    return format.format(new Date());
  }

  /**
   * Returns true when the manufacturer lookup throws or the first USB device's manufacturer is not
   * "SUNRISE". Otherwise chars 1 to 3 of the decoded UID are read as hex and must reach 2017:
   * "7E1" is 0x7E1 = 2017. Any failure leaves version at 0, which gives false.
   */
  public boolean isSupportedDevice() {
    String manufacturer = null;

    try{
      manufacturer =  getUsbManufacturer();
    } catch (Throwable tr) {
      EventLog.errorTagged("OTGReaderDrvier", "unsupport downer than api 21");
      return true;
    }
    if(!manufacturer.equals("SUNRISE")){
      return true;
    }
    int version = 0;
    try {
      // readUid pads its result with twelve leading zeros; removing them leaves the device's own
      // bytes before they are decoded to text.
      byte[] bytes = ByteUtil.hexStringToBytes(readUid().replace("000000000000",""));//除去Uid填充段
      String s = new String(bytes);
      version = Integer.parseInt(s.substring(1, 4), 16);
      EventLog.debugTagged("OTGReaderDrvier", s + "\n" + version);
    }catch (Exception e){
      e.printStackTrace();
    }
    return version >= 2017;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public String getUsbManufacturer() {
    String manufacturer = "";
    try {
      UsbManager manager = ((UsbManager)context.getSystemService(Context.USB_SERVICE));

      HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
      Collection<UsbDevice> device = deviceList.values();
      Iterator<UsbDevice> iterator = device.iterator();
      if(iterator.hasNext()) {
        manufacturer = iterator.next().getManufacturerName();
      }
    } catch (Throwable e) {
      try {
        e.printStackTrace();
      } catch (Throwable e1) {
        ;
      }
    }
    if(manufacturer == null ) {
      return "";
    } else {
      return manufacturer;
    }
  }

    public byte[] readDeviceId() {

        // An empty exchange asks the reader for its identity; bytes 4 to 7 of the reply are kept
        // in lastFlag and wrapped in a 0x0B command frame.
        byte[] bytes = transport.exchange(new byte[0]);
        if (bytes != null && bytes.length > 2) {

            byte[] flag = new byte[4];
            System.arraycopy(bytes, 4, flag, 0, 4);
            lastFlag= new String(flag);
            EventLog.debugTagged("OTGReaderDrvier", lastFlag);


            Apdu apdu = new Apdu().setCommand((byte) 0x0B).
                    setData(flag).
                    setLength((byte) 0);
            return apdu.toBytes();
        }
        return null;
    }

    /**
     * Requires status 0; the float at data offset 0 is mapped linearly, so a reading of 4.05 gives
     * (4.05 - 3.4) / 1.3 = 0.5. Any other status or a null response ends in an IOException after
     * logging.
     */
    public double getBatteryLevel() throws IOException {
    ensureReady();
    Apdu response =
        transport.transceive(new Apdu().setCommand((byte) 0xF4).setLength((byte) 0xF4));
    if (response != null && response.getStatus() == (byte) 0x00) {
      return (ResultRecorder.readFloat(response.getData(), 0) - 3.4d) / 1.3000000000000003d;
    } else {
       if(response!=null) {
         EventLog.debugTagged("OTGReaderDrvier", "" + ByteUtil.toHexString(response.toBytes(), 0,0, response.toBytes().length));
         LogUtil.log("" + ByteUtil.toHexString(response.toBytes(), 0,0, response.toBytes().length));
       }
         else
           {

           EventLog.debugTagged("OTGReaderDrvier", "电量返回为空 ");
           LogUtil.log( "电量返回为空 ");
         }

      throw new IOException("");
    }
  }

  /**
   * 以阻塞方式读卡，最多只阻塞timeoutMills毫秒
   */
  public int readWithTimeout(long timeoutMills) throws IOException {
    // result[0] starts at -5 and stays there if the thread does not store a code before the
    // timeout; an interrupted wait gives -7. A timeout of 0 makes Object.wait block with no limit.
    errorMessage = "";
    Object lock = new Object();
    int result[] = new int[]{-5, 0} ;
    synchronized (lock){
      lastTime = -1;
      new ChinaTelecomThread(this, result,lock).start();
      try {
        lock.wait(timeoutMills);
      } catch (InterruptedException e) {
        result[0] = -7;//等待被中断
        e.printStackTrace();
      }
    }
    // Returns after the timeout even while the read thread keeps running, so a later code written
    // into result is lost.
    return result[0];
  }

  /** 停止读卡器，注意异步过程中不要调该方法 */
  public void close() {
      // Unregisters the network receiver before releasing the USB connection; per the note above,
      // calling this during a read is not supported.
      connection.unregisterNetworkReceiver();
    transport.releaseConnection();
  }

  private Transmitter progressListener;
  public void setProgressListener(Transmitter listener) {
    this.progressListener = listener;
  }


  /**
   * Returns the full response frame whatever its status; only a missing response or a reader not
   * in state 3 throws.
   */
  public byte[] transmit(Apdu apdu) throws IOException {
    ensureReady();
    Apdu response = transport.transceive(apdu);
    if (response == null) {
      throw new IOException("");
    }
    return response.toBytes();
  }

  /**
   * Wraps the raw command in a 0x12 frame and returns the reply data only when the status byte is
   * 0.
   */
  public byte[] transmitCard(byte[] adpuCommand) throws IOException {
    ensureReady();
    Apdu response =
        transport.transceive(new Apdu().setCommand((byte) 0x12).setParam((byte) 0x00).setData(adpuCommand));
    if (response != null && response.getStatus() == (byte) 0x00) {
      return response.getData();
    } else {
      throw new IOException("TransmitCard失败");
    }
  }

  /**
   * Puts the first 10 response bytes at positions 6 to 15 of a zeroed 16-byte array, so the hex
   * result starts with twelve zeros followed by 20 hex digits. Data shorter than 10 bytes throws.
   */
  public String readUid() throws IOException {
    ensureReady();
    Apdu response =
            transport.transceive(new Apdu().
                    setCommand((byte) 0x28).
                    setParam((byte) 0x00).
                    setLength((byte) 0x28));
    if (response == null) return null;
    byte[] arr = response.getData();
    byte[] arrFormat = new byte[16];
    System.arraycopy(arr, 0, arrFormat, 0+6, 10);
    return ByteUtil.toHexString(arrFormat, 0,0, arrFormat.length);
  }

  /**
   * Reader.setKey is a static call, so the key is set at the Reader class level rather than on the
   * reader field.
   */
  public void setCryptoKey(byte[] key) {
    Reader.setKey(key);
  }

  /**
   * The state set here is the one ensureReady checks: 3 after a successful open, 0 when no device
   * is found.
   */
  public int activate() {
    if (transport.findAndOpenDevice()) {
      transport.setReaderState(3);
      return 0;
    } else {
      transport.setReaderState(0);//未找到设备
      return -1;
    }
  }

  /**
   * Command 0x11 returns its data only on status 0; a failed response is logged in hex before the
   * IOException.
   */
  public byte[] readFileData() throws IOException {
    ensureReady();
    Apdu response =
        transport.transceive(new Apdu().setCommand((byte) 0x11).setParam((byte) 0x00).setLength((byte) 0x11));
    if (response != null && response.getStatus() == (byte) 0x00) {
      return response.getData();
    } else {
      if (response != null) {
        LogUtil.log(""+ByteUtil.toHexString(response.toBytes(), 0,0, response.toBytes().length));
      }
      throw new IOException("");
    }
  }

  /**
   * The response is not checked, so this fails only when ensureReady does.
   */
  public void resetCard() throws IOException {
    ensureReady();
    Apdu response =
        transport.transceive(new Apdu().setCommand((byte) 0x13).setParam((byte) 0x00).setLength((byte) 0x13));
  }

  /**根据识别卡返回的UID返回格式化的编号 */
  public String readFormattedCardId() throws IOException {
    // Reads the response data as text and rebuilds it: char 0 kept, chars 1 to 3 as hex turned to
    // decimal, char 4 kept, char 5 as hex, and the rest as hex padded to five decimal digits.
    // Example: "A7E1B3000FF" gives "A2017B300255".
    ensureReady();
    Apdu response =
            transport.transceive(new Apdu().
                    setCommand((byte) 0x28).
                    setParam((byte) 0x00).
                    setLength((byte) 0x28));
    if (response == null) return null;
    byte[] arr = response.getData();
    String hexStr = new String(arr);
    StringBuffer text = new StringBuffer("").append(hexStr.charAt(0));
    text.append(String.valueOf(Integer.parseInt(hexStr.
            substring(1, 4), 16)));
    text.append(String.valueOf(hexStr.charAt(4)));
    text.append(String.valueOf(Integer.parseInt(String.
            valueOf(hexStr.charAt(5)), 16)));
    String suffix = String.valueOf(Integer.parseInt(hexStr
            .substring(6, hexStr.length()), 16));
    while (suffix.length() < 5) {
      suffix = "0" + suffix;
    }
    text.append(suffix);

    return "" + text.toString();
  }
}
