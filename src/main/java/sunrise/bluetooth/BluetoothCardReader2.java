/*
 * Drives a SIM card reader over Bluetooth. connect() opens the link by MAC and sets the connected
 * flag. Each read or write method then checks isPowerOn(), builds a SimCardManager over this
 * object and returns that manager's result or a status string. As the ByteProcessor, process()
 * passes each command to BluetoothReaderManager.formatData as hex text and decodes the hex reply.
 * Most methods that check connected close the reader in finally, which clears the flag, so one
 * connect() serves one such call; the read methods that skip that check end with finish() instead.
 */
package sunrise.bluetooth;

import android.content.Context;
import android.util.Log;

import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;
import com.renletro.util.ByteUtil;
import com.renletro.reader.BluetoothReaderManager;
import carddata.CardInfo;

public class BluetoothCardReader2 implements ByteProcessor {
    private String logTag=getClass().getName();
    /**
     * Set only by connect() and cleared by closeReader(). While it is false, guarded methods
     * return CardInfo.NOT_CONNECTED without touching the card.
     */
    private boolean connected=false;
    private BluetoothReaderManager reader;
    public BluetoothCardReader2(Context activity)
    {
        reader=new BluetoothReaderManager(activity);
    }
    /**
     * Unlike writeCardOnce, this leaves the reader open, so writeImsiAndSms can follow with
     * writeSector on the same link. A caught exception, including a non-numeric CardInfo code
     * failing parseInt, returns 0.
     */
    private int writeCard(String imsi) {
        try {
            if(!connected)
            {
                Log.e(logTag, "未连接写卡器");
                return Integer.parseInt(CardInfo.NOT_CONNECTED);
            }
            if(!isPowerOn()) {
                Log.e(logTag, "上电失败");
                return Integer.parseInt(CardInfo.POWER_FAILED);
            }
            SimCardManager m = new SimCardManager(this);
            int ret = m.writeImsi(imsi);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }


    /**
     * Only reports reader.isCardInserted(); the field connected is not changed here.
     */
    public boolean isPowerOn() {
        return reader.isCardInserted();
    }

    /**
     * <p> 关闭读卡器
     */
    public void closeReader() {
        System.out.println("关闭阅读器");
        try {
            // onStop failures are only printed, so the flag below is still cleared.
            reader.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        connected=false;
    }

    @Override
    public byte[] process(byte[] data) {
        // Command bytes go to reader.formatData as a hex string, and its hex reply is decoded back
        // into bytes for the caller; both strings are logged.
        String ceStr = ByteUtil.toHexString(data, 0, 0, data.length);
        String retStr = reader.formatData(ceStr);
        Log.d(logTag, ceStr + "\n" + retStr);
        byte[] ret = ByteUtil.hexStringToBytes(retStr);
        return ret;
    }

    /**
     * 读取卡号
     */
    public String readCardNumber() {
        // The finally block runs on every path, early returns included, so the reader is closed
        // and the flag cleared even when it was not connected. Exceptions yield "-1".
        try {
            if(!connected)
            {
                return CardInfo.NOT_CONNECTED;
            }
            if(!isPowerOn())
            {
                return CardInfo.POWER_FAILED;
            }

            SimCardManager m = new SimCardManager(this);
            String cardNo = m.queryImsi();
            return cardNo;
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
        finally {
            this.closeReader();
        }

    }

    @Override
    public void finish() {
        reader.release();
    }

    /**
     * <p> 读取卡相关信息
     */
    public String readCardInfo() {
        String cardInfo = "";
        try {
            if(!connected)
            {
                return CardInfo.NOT_CONNECTED;
            }
            if(!isPowerOn())
            {
                return CardInfo.POWER_FAILED;
            }
            SimCardManager m = new SimCardManager(this);
            cardInfo = m.queryPhoneNumber();
            return cardInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            this.closeReader();
        }
        // Reached only after an exception, since every path in the try returns.
        return "-1";
    }

    /**
     * <p> 读取卡状态
     */
    public String readCardStatus() {
        String cardStatus = "";
        try {
            if(!connected)
            {
                return CardInfo.NOT_CONNECTED;
            }
            if(!isPowerOn())
            {
                return CardInfo.POWER_FAILED;
            }
            SimCardManager m = new SimCardManager(this);
            cardStatus = m.readUsimNumber();
            return cardStatus;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            this.closeReader();
        }
        return "-1";
    }

    public String readSerialNumber() {
        // Checks card presence only, not connected. It releases with finish() instead of
        // closeReader(), so the connected flag is left as it was.
        if(!isPowerOn())
        {
            return CardInfo.POWER_FAILED;
        }

        SimCardManager m = new SimCardManager(this);
        String str = m.readBankCardNumber();
        this.finish();
        return str;
    }

    /**
     * <p> 读取卡号标志和卡状态，结束后关闭读卡器
     */
    public CardInfo readStatusResult() {
        CardInfo cardInfo = new CardInfo();
        try {
            if(!connected) {
                cardInfo.status = CardInfo.NOT_CONNECTED;
                return cardInfo;
            }

            if (!isPowerOn()) {
                cardInfo.status = CardInfo.POWER_FAILED;
                return cardInfo;
            }

            SimCardManager m = new SimCardManager(this);
            String cardNo = m.queryImsi();
            String cardStatus = m.readUsimNumber();
            // flag is "1" when the IMSI query answered "-1" (in any letter case) and "0"
            // otherwise.
            cardInfo.flag = ("-1".equalsIgnoreCase(cardNo)) ? "1" : "0";

            // A "-1" status reply becomes POWER_FAILED with empty data. Any other reply is SUCCESS
            // and becomes data.
            if("-1".equalsIgnoreCase(cardStatus)){
                cardInfo.status = CardInfo.POWER_FAILED;
                cardInfo.data = "";
            } else {
                cardInfo.status = CardInfo.SUCCESS;
                cardInfo.data = cardStatus;
            }

            return cardInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            this.closeReader();
        }
        // Reached only after a caught exception; finally has already closed the reader.
        cardInfo.status = CardInfo.POWER_FAILED;
        return cardInfo;
    }

    /**
     * Falls back to the Xinjiang read only when the first read returns "-1". "-2" means
     * isPowerOn() was false.
     */
    public String readCardId() {
        if(!isPowerOn()) {
            return "-2";
        }

        SimCardManager m = new SimCardManager(this);
        String str = m.readMobileCardAllInfo();
        if (str.equals("-1")) {
            str = m.readMobileCardAllInfoXinjiang();
        }
        this.finish();
        return str;
    }

    public String readPan() {
        if(!isPowerOn()) {
            return "-2";
        }
        SimCardManager m = new SimCardManager(this);
        String str = m.readMobileCardInfo();
        this.finish();
        return str;
    }

    /**
     * If the ICCID read gives "-1", the card is checked again and readMobileCardSmHb runs on the
     * same SimCardManager; finish() follows each attempt.
     */
    public String readTrackData() {
        if(!isPowerOn()) {
            return "-2";
        }
        SimCardManager m = new SimCardManager(this);
        String str = m.readMobileCardIccid();
        this.finish();

        if (str.equals("-1")) {
            if(!isPowerOn()) {
                return "-2";
            }
            str = m.readMobileCardSmHb();
            this.finish();
        }
        return str;
    }

    /**
     * readStatusResult closes the reader itself. This returns 1 for flag "1" and 0 for flag "0",
     * after copying the data's default-charset bytes into cardData. It returns -1 when status is
     * not "0", when the flag is anything else, or when an exception occurs, such as cardData being
     * too short for arraycopy.
     */
    public int copyCardData(byte [] cardData){
        int imsiStatus = -1;
        try {
            CardInfo cardInfo = readStatusResult();
            if(cardInfo.status.equals("0")) {
                if(cardInfo.flag.equals("1")){
                    byte[] bytes = cardInfo.data.getBytes();
                    System.arraycopy(bytes,0,cardData,0,bytes.length);
                    return 1;
                }else if(cardInfo.flag.equals("0")){
                    byte[] bytes = cardInfo.data.getBytes();
                    System.arraycopy(bytes,0,cardData,0,bytes.length);
                    return 0;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return imsiStatus;
    }
    /**
     * <p> 蓝牙连接
     */
    public boolean connect(String mac) {
        connected = reader.connect(mac);
        return connected;
    }
    /**
     * Same checks as writeCard, but it closes the reader in finally, so it fits a single
     * standalone write.
     */
    public int writeCardOnce(String imsi) {
        try {
            if(!connected)
            {
                return Integer.parseInt(CardInfo.NOT_CONNECTED);
            }
            if(!isPowerOn())
            {
                return Integer.parseInt(CardInfo.POWER_FAILED);
            }
            SimCardManager m = new SimCardManager(this);
            int ret = m.writeImsi(imsi);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }finally {
            this.closeReader();
        }


    }

    /**
     * 写入短信中心
     *
     * @param smsCenter
     */
    public int writeSector(String smsCenter,byte sector) {
        try {
            if(!connected)
            {
                Log.e(logTag, "未连接写卡器");
                return Integer.parseInt(CardInfo.NOT_CONNECTED);
            }
            if(!isPowerOn()) {
                Log.e(logTag, "上电失败");
                return Integer.parseInt(CardInfo.POWER_FAILED);
            }
            SimCardManager m = new SimCardManager(this);
            int ret = m.writeSmsCenter(smsCenter,sector);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            this.closeReader();
        }
        // Reached only after a caught exception, including a non-numeric CardInfo code; the reader
        // is closed first.
        return 0;

    }

    /**
     * Returns writeMobileCard's reply for sectorBlock, or "-2" when isPowerOn() is false; the
     * reader is released afterwards with finish().
     */
    public String readBlock(String sectorBlock) {
        if(!isPowerOn()) {
            return "-2";
        }
        SimCardManager m = new SimCardManager(this);
        String str = m.writeMobileCard(sectorBlock);
        this.finish();
        return str;
    }

    public String readSectorData(String sector) {
        if(!isPowerOn()) {
            return "-2";
        }
        SimCardManager m = new SimCardManager(this);
        String str = m.writeMobileCardSichuan(sector);
        this.finish();
        return str;
    }

    public String sendCommand(String commandType, String subCommandType, String data1, String data2) {
        // "-3" covers not connected, no card and any exception. A "0" reply is returned as is;
        // otherwise the second "||"-separated field is returned, e.g. "1||AB12" gives "AB12". A
        // reply with no "||", or a null reply, throws inside the try and also gives "-3".
        try {
            if(!connected)
            {
                return "-3";
            }
            if(!isPowerOn())
            {
                return "-3";
            }
            SimCardManager m = new SimCardManager(this);
            String ret = m.insertCard(commandType, subCommandType, data1, data2);
            Log.d("DEBUG",""+ret);
            if("0".equals(ret)){
                return "0";
            }else {
                return ret.split("\\|\\|")[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            this.closeReader();
        }
        return "-3";
    }

    /**
     * IMSI写入成功后再写入短信中心
     */
    public boolean writeImsiAndSms(String imsi,String smsCenter){
        // writeCard leaves the reader open on success, so writeSector runs on the same link and
        // then closes it; on failure the reader is closed here instead. Sector 0 is fixed, and
        // true means both writes returned 1.
        System.out.println("写入IMSI:"+imsi+",smsNo:"+smsCenter);
        if(writeCard(imsi)!=1){
            this.closeReader();
            return false;
        }
        return writeSector(smsCenter,(byte) 0)==1?true:false;
    }
}
