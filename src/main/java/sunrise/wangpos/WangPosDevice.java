package sunrise.wangpos;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import api.Printer;

import com.renletro.device.WeiposSdk;
import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;

import java.io.IOException;

import carddata.CardInfo;

/**
 * 旺POS读卡接口. The card lies on the terminal's contactless reader and reaches this class as an
 * NFC tag (IsoDep); the terminal itself (device info, printer status) is reached through the
 * WeiPOS service wrapper WeiposSdk. Each read connects the card through ensureConnected() and
 * closes it again with finish().
 */
public class WangPosDevice implements ByteProcessor {

    /**
     * The status of the terminal's printer, as PrinterStatusListener reports it (0 to 6).
     */
    interface EventListener {
        void onPrinterStatus(int status);
    }

    /** Message "what" under which a printer status reaches the handler; arg1 is the status. */
    static final int MSG_PRINTER_STATUS = 100;

    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    String logTag = "WangPosDevice";
    /** Device info of the terminal, refreshed by DeviceListener on every connect of the service. */
    String jsonInfo;
    EventListener eventListener;

    private Context context;
    private IsoDep card;
    private ReaderCallback cardListener;

    public WangPosDevice(Context context) {
        this(null, context);
    }

    public WangPosDevice(Handler handler, Context context) {
        this.context = context;
        // The WeiPOS service exists only on a WangPOS terminal, so other devices never bind to it.
        if (isWanpos()) {
            if (handler != null) {
                eventListener = new HandlerEventListener(handler);
            }
            WeiposSdk sdk = (WeiposSdk) WeiposSdk.getInstance();
            boolean connected = sdk.isConnected();
            DeviceListener listener = new TerminalListener(this);
            sdk.init(context, listener);
            // The SDK is process-wide and reports its connect only once, so a device made while it
            // is connected takes the connected state at once.
            if (connected) {
                listener.onConnected();
            }
        }
    }

    /**
     * The card-server settings are kept by the caller's reader configuration; this reader only
     * carries the APDUs to the card.
     */
    public WangPosDevice(Handler handler, Context context, String readerId, String terminalNo, String protocolVersion) {
        this(handler, context);
    }

    public WangPosDevice(Handler handler, Context context, String cardData, int status, String readerId,
                         String terminalNo, String protocolVersion) {
        this(handler, context);
    }

    /**
     * True on a WangPOS terminal (model WPOS-...).
     */
    public boolean isWanpos() {
        return Build.MODEL.toUpperCase().startsWith("WPOS");
    }

    /**
     * Starts looking for a card on the terminal's reader. The callback gets the tag and hands it on
     * to onTagDiscovered.
     */
    public boolean startDetect(NfcAdapter.ReaderCallback callback) {
        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
            if (adapter == null || !adapter.isEnabled()) {
                return false;
            }
            adapter.enableReaderMode((Activity) context, callback, READER_FLAGS, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the card that the reader found. A tag without ISO-DEP is not a card this reader talks to.
     */
    public void onTagDiscovered(Tag tag) {
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        if (isoDep == null) {
            Log.d(logTag, "not an ISO-DEP card");
            return;
        }
        card = isoDep;
        if (ensureConnected() && cardListener != null) {
            cardListener.onReady();
        }
    }

    public void setCardListener(ReaderCallback callback) {
        cardListener = callback;
    }

    /**
     * 停止寻卡，释放读卡器
     */
    public void disableReader() {
        cardListener = null;
        finish();
        card = null;
        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
            if (adapter != null) {
                adapter.disableReaderMode((Activity) context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验卡是否连接, connecting it again after finish().
     * @return true:卡已连接
     *         false:没有卡或卡已离开
     */
    public boolean ensureConnected() {
        if (card == null) {
            return false;
        }
        try {
            if (!card.isConnected()) {
                card.connect();
            }
            return card.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送APDU指令
     *
     * @return 响应结果，失败时为null
     */
    @Override
    public byte[] process(byte[] commandApdu) {
        try {
            return card.transceive(commandApdu);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void finish() {
        try {
            if (card != null) {
                card.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询号码
     * @return 未放卡时为 CardInfo.FAILURE，否则为读取结果
     */
    public String readCardInfo() {
        if (!ensureConnected()) {
            return CardInfo.FAILURE;
        }
        SimCardManager mgr = new SimCardManager(this);
        String cardNo = mgr.readBankCardNumber();
        finish();
        return cardNo;
    }

    /**
     * 信息查询
     * @return 未放卡时状态为 -2，读卡异常或未有号码时状态为 CardInfo.FAILURE
     */
    public CardInfo readCardResult() {
        CardInfo card = new CardInfo();
        try {
            if (!ensureConnected()) {
                card.status = "-2";
                return card;
            }
            SimCardManager mgr = new SimCardManager(this);
            String imsi = mgr.queryImsi();
            String usimMobile = mgr.readUsimNumber();
            card.flag = "-1".equalsIgnoreCase(imsi) ? "1" : "0";  // 是否已有号码
            if ("-1".equalsIgnoreCase(usimMobile)) {
                card.status = CardInfo.FAILURE;
                card.data = "";
            } else {
                card.status = CardInfo.SUCCESS;
                card.data = usimMobile;
            }
        } catch (Exception e) {
            e.printStackTrace();
            card.status = CardInfo.FAILURE;
        } finally {
            finish();
        }
        return card;
    }

    /**
     * 大卡读取
     * @return -2 未放卡
     */
    public String readCardPhone() {
        if (!ensureConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String cardInfo = mgr.readMobileCardAllInfo();
        if (cardInfo.equals("-1")) {
            // 读不到时改用另一接口读取
            cardInfo = mgr.readMobileCardAllInfoXinjiang();
        }
        finish();
        return cardInfo;
    }

    /**
     * 查询IMSI
     * @return -2 未放卡，-1 读卡异常，否则为imsi
     */
    public String readCardAddress() {
        try {
            if (!ensureConnected()) {
                return "-2";
            }
            SimCardManager mgr = new SimCardManager(this);
            return mgr.readCardImsi();
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            finish();
        }
    }

    /**
     * 读短信中心号码
     * @return -2 未放卡，-1 读卡异常
     */
    public String readCardNation() {
        try {
            if (!ensureConnected()) {
                return "-2";
            }
            SimCardManager mgr = new SimCardManager(this);
            return mgr.readCardMsgNumber();
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            finish();
        }
    }

    /**
     * @return -2 未放卡
     */
    public String readCardBirth() {
        if (!ensureConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String r = mgr.readMobileCardInfo();
        finish();
        return r;
    }

    /**
     * 查询卡序号
     * @return -2 未放卡
     */
    public String readCardNumber() {
        if (!ensureConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String serialNumber = mgr.readMobileCardIccid();
        finish();
        if (serialNumber.equals("-1")) {
            if (!ensureConnected()) {
                return "-2";
            }
            // 读不到卡序号时改用另一接口读取
            serialNumber = mgr.readMobileCardSmHb();
            finish();
        }
        return serialNumber;
    }

    /**
     * Copies the number of readCardResult into response from index 0.
     * @return 1 卡未有号码，0 卡已有号码，-1 失败
     */
    public int readCardBytes(byte[] response) {
        try {
            CardInfo result = readCardResult();
            if (CardInfo.SUCCESS.equals(result.status)) {
                byte[] source = result.data.getBytes();
                if ("1".equals(result.flag)) {
                    System.arraycopy(source, 0, response, 0, source.length);
                    return 1;
                }
                if ("0".equals(result.flag)) {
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

    public String readCardFieldByName(String serial) {
        if (!ensureConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String data = mgr.writeMobileCard(serial);
        finish();
        return data;
    }

    public String readCardFieldByCode(String keysArray) {
        if (!ensureConnected()) {
            return "-2";
        }
        SimCardManager mgr = new SimCardManager(this);
        String data = mgr.writeMobileCard(keysArray);
        finish();
        return data;
    }

    /***
     * 写imsi和短信中心号码
     * @return 两者都写入成功时为true
     */
    public boolean writeImsiAndSms(String imsi, String smsNumber) {
        System.out.println("写入IMSI:" + imsi + ",smsNo:" + smsNumber);
        int r = writeImsi(imsi);
        // The SMS centre number is written only after the IMSI write returns 1.
        if (r != 1) {
            finish();
            return false;
        }
        r = writeSms(smsNumber, (byte) 0);
        return (r == 1);
    }

    /**
     * @return -2 未放卡，0 写入异常，其余为写卡结果
     */
    private int writeImsi(String imsi) {
        try {
            if (!ensureConnected()) {
                return -2;
            }
            SimCardManager mgr = new SimCardManager(this);
            return mgr.writeImsi(imsi);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private int writeSms(String smsContent, byte downType) {
        try {
            if (!ensureConnected()) {
                return -2;
            }
            SimCardManager mgr = new SimCardManager(this);
            return mgr.writeSmsCenter(smsContent, downType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            finish();
        }
    }

    /**
     * Listens to the printer's status once the terminal service is connected (the printer binds
     * only then).
     */
    void listenToPrinter() {
        if (eventListener == null) {
            return;
        }
        Printer printer = (Printer) ((WeiposSdk) WeiposSdk.getInstance()).getServiceOfType(Printer.class);
        if (printer != null) {
            printer.registerListener(new PrinterStatusListener(this));
        }
    }

    /**
     * On every connect of the terminal service: the device info (DeviceListener), then the printer.
     */
    private static class TerminalListener extends DeviceListener {
        TerminalListener(WangPosDevice reader) {
            super(reader);
        }

        @Override
        public void onConnected() {
            super.onConnected();
            reader.listenToPrinter();
        }
    }

    /**
     * Hands each printer status on to the handler given at construction (MSG_PRINTER_STATUS, arg1 =
     * status).
     */
    private static class HandlerEventListener implements EventListener {
        private final Handler handler;

        HandlerEventListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onPrinterStatus(int status) {
            handler.obtainMessage(MSG_PRINTER_STATUS, status, 0).sendToTarget();
        }
    }
}
