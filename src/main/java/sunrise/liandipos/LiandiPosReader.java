/*
 * Serves SIM and CPU card queries and writes on a LiandiPos terminal by sending APDUs through the
 * card bound by CpuCardCallback. open starts card listening; when a card is read, the callback
 * calls bindReader and then the ReaderCallback given to setWangPos, so setWangPos has to come
 * before a card arrives. Each query or write passes this object to SimCardManager as its
 * ByteProcessor, so every APDU goes through process. Those methods first probe with isConnected
 * and return a failure code when it fails, and most call finish once the card work is done. A
 * CommandFailureException during listening or transceiving stops listening through release.
 */
package sunrise.liandipos;

import android.content.Context;

import com.renletro.card.CardType;
import com.renletro.card.CpuCard;
import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;
import com.renletro.reader2.CardReader;
import com.renletro.util.BytesHolder;
import com.renletro.util.ValueHolder;

import exceptions.CardSession;
import exceptions.CommandFailureException;
import exceptions.FileAccessException;
import exceptions.ReaderException;

import carddata.CardInfo;

import sdk.Sdk;

import sunrise.wangpos.ReaderCallback;

/**
 * Cpu读卡器 接口
 */
public class LiandiPosReader implements ByteProcessor {
    /**
     * Static settings applied to every card bound by bindReader: timeout goes to setFlag and
     * retries goes to setMode.
     */
    private static int timeout = 6;
    private static int retries = 2;

    /**
     * Card used by process and the probes; it stays null until CpuCardCallback has called
     * bindReader, and isConnected reports false while it is null.
     */
    private CpuCard reader;

    /**
     * Receives onReady from CpuCardCallback after each successful bind; it is assigned through
     * setWangPos.
     */
    ReaderCallback wangPos;

    /**
     * Called from CpuCardCallback.onFinished. The passed card must be a CpuCard or the cast throws
     * ClassCastException, and a CommandFailureException goes back to the callback, which then
     * calls release.
     */
    final void bindReader(CardType cardType) throws CommandFailureException {
        reader = new CpuCard();
        reader = (CpuCard)cardType;
        reader.setFlag(timeout);
        reader.setMode(retries);
    }
    /***
     * 写imsi
     *
     * @param imsi
     * @return
     * -2:未插卡
     * 0:写入异常
     * 其余为写卡结果
     */
    private int writeImsi(String imsi) {
        try {
            if (!isConnected()) {
                // Integer.parseInt("-2") yields -2, the not-connected code; any exception from the
                // probe or the manager write is turned into 0 below.
                return Integer.parseInt("-2");
            } else {
                SimCardManager mgr = new SimCardManager(this);
                return mgr.writeImsi(imsi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 发送APDU指令
     *
     * @param commandApdu
     * @return 响应结果，失败时为null
     */

    @Override
    public byte[] process(byte[] commandApdu) {
        // Stays null when transceive fails, so the caller gets null for that command.
        byte[] ret = null;

        try {
            BytesHolder resp = new BytesHolder();
            reader.transceive(commandApdu, resp);
            ret = resp.getData();
        }catch(CommandFailureException e) {
            // A failed exchange stops card listening through release, while the bound card field
            // is left as it is.
            release();
        }

        return ret;
    }

    /**
     * 校验是否连接正常
     * @return true:连接正常
     *         false:未连接设备
     */
    public boolean isConnected() {
        // Probes the card with a block read. An unbound reader or a CommandFailureException
        // counts as not connected.
        if (reader == null) {
            return false;
        }
        BytesHolder resp = new BytesHolder();
        ValueHolder status = new ValueHolder();

        try {
            reader.readBlock(resp, status);
        } catch(CommandFailureException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /** {@inheritDoc} */
    @Override
    public void finish() {
        try {
            // Only checks card presence and discards the result; exceptions are printed and
            // swallowed, so callers that run this in a finally block keep their own return value.
            reader.isPresent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询号码
     * @return
     * 未插卡时为 CardInfo.FAILURE
     * 否则为读取结果
     */
    public String queryStatus() {
        // A missing card returns CardInfo.FAILURE here instead of "-2", and finish runs only on
        // the connected path.
        if (!isConnected()) {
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
            if (!isConnected()) {
                return "-2";
            } else {
                SimCardManager mgr = new SimCardManager(this);
                return mgr.readCardImsi();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            // finish runs on every path, including the "-2" return.
            finish();
        }
    }

    /**
     * 信息查询
     *
     * @return
     * 未插卡时状态为 -2
     * 读卡异常或未有号码时状态为 CardInfo.FAILURE
     */
    public CardInfo readCardInfo() {
        CardInfo card = new CardInfo();
        String imsi;
        try {
            if (!isConnected()) {
                card.status = "-2";  // 卡未装在设备上
                return card;
            }

            SimCardManager mgr = new SimCardManager(this);
            imsi = mgr.queryImsi();

            String usimMobile = mgr.readUsimNumber();

            // Example: an imsi of "-1" gives flag "1", and any other imsi gives "0". flag is not
            // assigned on the "-2" path above.
            card.flag = "-1".equalsIgnoreCase(imsi) ? "1" : "0";  // 是否已有号码
            if ("-1".equalsIgnoreCase(usimMobile)) { // 未有号码
                card.status = CardInfo.FAILURE;
                card.data = "";

            } else {
                card.status = CardInfo.SUCCESS;
                card.data = usimMobile;
            }
        } catch (Exception e) {
            // Any exception, including one from queryImsi or readUsimNumber, sets status to
            // FAILURE and keeps whatever flag and data were already set.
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
     * @return
     * -2 未插卡
     * -1 读卡异常
     */
    public String queryCardId() {
        try {
            if (!isConnected()) {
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
        if (!isConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String cardInfo = mgr.readMobileCardAllInfo();
        // Only the exact result "-1" triggers the second read; one finish call follows whichever
        // read ran last.
        if (cardInfo.equals("-1")) {
            // 读不到时改用另一接口读取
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
        if (!isConnected()) {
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
        if (!isConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String serialNumber = mgr.readMobileCardIccid();
        // finish runs before the fallback, so the card is probed again with isConnected before the
        // second read; if that probe fails, the result becomes "-2" instead of "-1".
        finish();
        if (serialNumber.equals("-1")) {
            if (!isConnected()) {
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
     * Copies the number from readCardInfo into response and returns 1 when the IMSI query gave
     * "-1" (flag "1"), 0 for any other IMSI, and -1 when status is not "0" or anything throws.
     * response must hold the number's default-charset bytes, otherwise arraycopy throws and -1 is
     * returned.
     */
    public int readCardInto(byte[] response) {
        try {
            CardInfo result = readCardInfo();
            if (result.status.equals("0")) {
                if (result.flag.equals("1")) {
                    byte[] source = result.data.getBytes();
                    System.arraycopy(source, 0, response, 0, source.length);
                    return 1;
                }
                if (result.flag.equals("0")) {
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

    /**
     * 连接读卡器并开始监听
     */
    public void open(Context context) {
        final CpuCardCallback callback = new CpuCardCallback(this);

        try {
            // Sdk.init runs with the given context first, then the shared CardReader starts
            // delivering card events to the callback.
            Sdk.init(context);
            CardReader cardReader = CardReader.getInstance();
            cardReader.startListening(callback);
        }  catch (CommandFailureException e) {
            e.printStackTrace();
            // Only CommandFailureException stops listening; CardSession, ReaderException and
            // FileAccessException are printed only.
            release();
        }  catch (CardSession | ReaderException | FileAccessException e) {
            e.printStackTrace();
        }
    }

    public void setWangPos(ReaderCallback callback) {
        wangPos = callback;
    }
    /**
     * 停止监听，释放读卡器
     */
    public void release() {
        // Called from process, open and CpuCardCallback after a CommandFailureException; a failure
        // while stopping is printed only.
        try {
            CardReader cardReader = CardReader.getInstance();
            cardReader.stopListening();
        } catch (CommandFailureException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写卡
     * @param smsContent
     * @param downType
     * @return
     *
     * -2:未插卡
     *  0:写入异常
     *  其余为写卡结果
     */
    public int writeSms(String smsContent, byte downType) {
        try {
            if (!isConnected()) {
                return Integer.parseInt("-2");

            } else {
                SimCardManager mgr = new SimCardManager(this);

                return mgr.writeSmsCenter(smsContent, downType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;

        } finally {
            // finish runs on every path, including the -2 return.
            finish();
        }
    }

    /**
     * queryByKey and queryByIndex both pass their argument to writeMobileCard and return its
     * result, or "-2" when no card answers the probe.
     */
    public String queryByKey(String keysArray) {
        if (!isConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String data = mgr.writeMobileCard(keysArray);
        finish();

        return data;
    }

    public String queryByIndex(String serial) {
        if (!isConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String data = mgr.writeMobileCard(serial);
        finish();

        return data;
    }

    /**
     * 交易
     * @return "0" 成功，否则为结果中 "||" 分隔的第二段；未插卡或异常时为 "-3"
     */
    public String exchangeData(String cardNo, String amount, String serialNumber, String synchCode) {
        String ret;
        try {
            if (!isConnected()) {
                return "-3";

            } else {
                SimCardManager mgr = new SimCardManager(this);

                // Example: a ret of "1||E05" splits into ["1","E05"] and "E05" is returned. A
                // result without "||", or a null result, makes the split or the index throw, and
                // the catch turns that into "-3".
                ret = mgr.insertCard(cardNo, amount, serialNumber, synchCode);
                if ("0".equals(ret)) {
                    return "0";

                } else {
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

    /***
     *写imsi和短信号码
     * @param imsi
     * @param smsNumber
     * @return 两者都写入成功时为true
     */
    public boolean writeImsiAndSms(String imsi, String smsNumber) {
        System.out.println("写入IMSI:" + imsi + ",smsNo:" + smsNumber);
        // Both writes must return exactly 1. The SMS write is attempted only after the IMSI write
        // returned 1, and its down type is always 0.
        int r = writeImsi(imsi);

        if(r != 1) {
            return false;
        }
        r = writeSms(smsNumber, (byte)0);
        return (r == 1);
    }
}
