/*
 * Offers the same card queries and writes as the LiandiPos reader on a Newland terminal, sending
 * APDUs to the CPU card in slot IC1 of the IC card module found by connect. iccReader is assigned
 * only in connect; before that, isReady catches the failure and reports false. Most operations
 * call isReady, which powers the card on, then pass this object to SimCardManager as its
 * ByteProcessor so every APDU goes through process, and then call finish, which powers the card
 * off. closeDevice disconnects the controller kept in the static field.
 */
package sunrise.newlandpos;

import android.content.Context;
import android.util.Log;

import com.newland.me.Device;
import com.newland.me.connection.DeviceController;
import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;

import java.util.concurrent.TimeUnit;

import device2.DeviceType;

import cardreader.CardSlot;
import iccard.IcCardModule;
import iccard.IcCardType;

import carddata.CardInfo;

import sunrise.wangpos.ReaderCallback;

/**
 * 新大陆读卡接口
 */
public class NewlandPosReader implements ByteProcessor {

    /**
     * IC card module found by connect; null until connect reaches its last step.
     */
    private IcCardModule iccReader;
    /**
     * Static, so the controller from the latest connect is shared by all instances and is the one
     * closeDevice disconnects.
     */
    private static Device manager;
    /**
     * Receives onReady from releaseWangPos; setWangPos has to be called before that.
     */
    private ReaderCallback wangPos;

    /***
     * 写imsi
     *
     * @param imsi
     * @return
     * -2 未插卡
     *  0 写入异常
     *  其余为写卡结果
     */
    private int writeImsi(String imsi) {
        // finish runs on every path, so the card is powered off even when the write throws or no
        // card answers.
        try {
            if (!isReady()) {
                return Integer.parseInt("-2");
            } else {
                SimCardManager mgr = new SimCardManager(this);
                return mgr.writeImsi(imsi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            finish();
        }
    }

    /**
     * 发送APDU指令
     *
     * @param commandApdu
     * @return 响应结果
     */
    @Override
    public byte[] process(byte[] commandApdu) {
        byte resp[] = null;
        // Synchronous exchange with the CPU card in slot IC1 that waits up to 30 seconds;
        // exceptions from call are not caught here and reach the SimCardManager caller.
        resp = iccReader.call(CardSlot.IC1, IcCardType.CPUCARD, commandApdu, 30L, TimeUnit.SECONDS);
        return resp;
    }

    /** {@inheritDoc} */
    @Override
    public void finish()  {
        try {
            // Powers off the card that isReady powered on; failures are printed only, so a finally
            // block that calls this keeps its method's return value.
            iccReader.powerOff(CardSlot.IC1, IcCardType.CPUCARD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseWangPos() {
        wangPos.onReady();
    }

    /**
     * 查询号码
     * @return
     * 未插卡时为 CardInfo.FAILURE
     * 否则为读取结果
     */
    public String queryStatus() {
        if (!isReady()) {
            // A missing card returns CardInfo.FAILURE here instead of "-2".
            return CardInfo.FAILURE;
        } else {
            SimCardManager mgr = new SimCardManager(this);
            String cardNo = mgr.readBankCardNumber();
            finish();
            return cardNo;
        }
    }

    /**
     * 查询IMSI
     *
     * @return
     * -2 未插卡
     * -1 读卡异常
     * imsi
     */
    public String queryDeviceInfo() {
        try {
            if (!isReady()) {
                return "-2";
            } else {
                SimCardManager mgr = new SimCardManager(this);
                return mgr.readCardImsi();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            finish();
        }
    }

    /**
     * 信息查询
     * @return
     * 未插卡时状态为 -2
     * 读卡异常或未有号码时状态为 CardInfo.FAILURE
     */
    public CardInfo readCardInfo() {
        CardInfo card = new CardInfo();
        String imsi;
        try {
            if (!isReady()) {
                card.status = "-2";  // 卡未装在设备上
                return card;
            }

            SimCardManager mgr = new SimCardManager(this);
            imsi = mgr.queryImsi();

            String usimMobile = mgr.readUsimNumber();

            // Example: an imsi of "-1" gives flag "1", and any other value gives "0"; flag stays
            // unassigned on the not-ready path.
            card.flag = "-1".equalsIgnoreCase(imsi) ? "1" : "0";  // 是否已有号码
            if ("-1".equalsIgnoreCase(usimMobile)) { // 未有号码
                card.status = CardInfo.FAILURE;
                card.data = "";
            } else {
                card.status = CardInfo.SUCCESS;
                card.data = usimMobile;
            }
        } catch (Exception e) {
            e.printStackTrace();
            card.status = CardInfo.FAILURE;
            return card;
        } finally {
            finish();
        }
        return card;
    }

    /**
     * 查询身份证信息
     *
     * @return
     * -2 未插卡
     * -1 读卡异常
     */
    public String queryCardId() {
        try {
            if (!isReady()) {
                return "-2";
            } else {
                SimCardManager mgr = new SimCardManager(this);
                return mgr.readCardMsgNumber();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            finish();
        }
    }

    /**
     * 大卡调用方法
     *
     * @return -2 未插卡
     */
    public String queryCpuInfo() {
        if (!isReady()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String cardInfo = mgr.readMobileCardAllInfo();
        // 读不到时改用另一接口读取
        if (cardInfo.equals("-1")) {
            // Only the exact result "-1" triggers this second read; one finish covers both reads
            // because the card stays powered between them.
            cardInfo = mgr.readMobileCardAllInfoXinjiang();
        }
        finish();
        return cardInfo;
    }

    /**
     * @return
     * -2 未插卡
     */
    public String queryIdInfo() {
        if (!isReady()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String r = mgr.readMobileCardInfo();
        finish();
        return r;
    }

    /**
     * 查询手机卡序号
     *
     */
    public String queryCardSerial() {
        if (!isReady()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        // 查询iccid(卡序号)
        String serialNumber = mgr.readMobileCardIccid();
        // finish powers the card off after the first read, so isReady below powers it on again
        // before the fallback read; if that fails, the result becomes "-2".
        finish();

        if (serialNumber.equals("-1")) {
            if (!isReady()) {
                serialNumber = "-2";
            } else {
                // 若通过ICCID读号的接口读不到卡序号，改用另一接口读取
                serialNumber = mgr.readMobileCardSmHb();
                finish();
            }
        }
        return serialNumber;
    }

    /**
     * Returns 1 with the number copied into response when the IMSI query gave "-1", 0 when it gave
     * anything else, and -1 when status is not "0" or anything throws. response must hold the
     * number's default-charset bytes, otherwise arraycopy throws and -1 is returned.
     */
    public int readCardInto(byte[] response) {
        try {
            CardInfo result = readCardInfo();
            if (result.status.equals("0")) {
                if (result.flag.equals("1")) {
                    byte[] source = result.data.getBytes();
                    System.arraycopy(source, 0, response, 0, source.length);
                    return 1;

                } else if (result.flag.equals("0")) {
                    byte[] source = result.data.getBytes();
                    System.arraycopy(source, 0, response, 0, source.length);
                    return 0;
                }
            }
            return -1;

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setWangPos(ReaderCallback callback) {
        wangPos = callback;
    }

    /**
     * 写卡
     * @return
     * -2 未插卡
     *  0 写入异常
     *  其余为写卡结果
     */
    public int writeSms(String smsContent, byte downType) {
        try {
            if (!isReady()) {
                return Integer.parseInt("-2");
            } else {
                SimCardManager mgr = new SimCardManager(this);
                return mgr.writeSmsCenter(smsContent, downType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            finish();
        }
    }

    public String queryByKey(String keysArray) {
        if (!isReady()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String letter = mgr.writeMobileCard(keysArray);
        finish();
        return letter;
    }

    public String queryByIndex(String serial) {
        if (!isReady()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String num = mgr.writeMobileCard(serial);
        finish();
        return num;
    }

    /**
     * 交易
     * @return "0" 成功，否则为结果中 "||" 分隔的第二段；未插卡或异常时为 "-3"
     */
    public String exchangeData(String cardNo, String amount, String serialNumber, String synchCode) {
        String ret;
        try {
            if (!isReady()) {
                return "-3";
            } else {
                SimCardManager mgr = new SimCardManager(this);
                ret = mgr.insertCard(cardNo, amount, serialNumber, synchCode);
                android.util.Log.d("DEBUG", "" + ret);
                if ("0".equals(ret)) {
                    return "0";
                } else {
                    // Example: "1||E05" yields "E05". A result without "||", or a null result,
                    // throws here, and the catch returns "-3".
                    String[] subString = ret.split("\\|\\|");
                    return subString[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "-3";
        } finally {
            finish();
        }
    }

    public boolean writeImsiAndSms(String imsi, String smsNumber) {
        System.out.println("写入IMSI:" + imsi + ",smsNo:" + smsNumber);

        // The SMS write runs only when the IMSI write returned exactly 1. Each write powers the
        // card on and off by itself, and the SMS down type is always 0.
        int r = writeImsi(imsi);
        if(r != 1) {
            return false;
        }
        r = writeSms(smsNumber, (byte)0);
        return (r == 1);
    }

    /**
     * Powers the card on and treats any non-empty power-on response as ready. A null or empty
     * response, or any exception (including an unset iccReader), gives false. The card stays
     * powered until finish is called.
     */
    public boolean isReady() {
        byte[] resp;
        try {
            resp = iccReader.powerOn(CardSlot.IC1, IcCardType.CPUCARD);
            if(resp != null && resp.length > 0) {
                return true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean connect(Context context) {
        try{
            // Any exception in the steps below, including a failed connect or module lookup, logs
            // "not newlandpos" and returns false, possibly leaving iccReader unset.
            manager = DeviceController.getInstance();
            // Registers NewlandCardListener for device events, together with the named driver
            // class and an N-series config.
            manager.initByClassName(context, "com.newland.me.K21Driver", new com.newland.mtypex.nseries.NSeriesConfig(), new NewlandCardListener(this));
            manager.connect();
            manager.getTerminal().setTag(new com.newland.mtypex.nseries.NSeriesConfig());
            // Looked up on the connected terminal, so this step has to follow connect.
            iccReader = (IcCardModule) manager.getTerminal().findDevice(DeviceType.COMMON_ICCARDREADER);
        }catch(Exception e){
            Log.d(this.getClass().getName(), "not newlandpos");
            return false;
        }
        return true;
    }

    public void closeDevice(){
        try {
            // Uses the static controller; if connect never ran, the resulting exception is caught
            // and printed.
            manager.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
