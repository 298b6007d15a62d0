package sunrise.jiebaopos;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.pos.sdk.card.CardManager;
import com.renletro.device2.ServiceManager2;
import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;

import carddata.CardInfo;

/**
 * 捷宝POS读卡接口
 * Each request waits for the terminal's card service (com.pos.sdk) to detect a card, then runs on
 * that card and hands its result to the listener. A bank card is read by the PBOC service, whose
 * "PAN:..,TRACK:.." result goes to the event callback.
 */
public class PosNfcReader implements ByteProcessor {

    final String logTag = "PosNfcReader";
    final StringCallback listener;
    /** The request waiting for a card; a detection takes it. */
    NfcAdapter.ReaderCallback readerCallback;
    /** The card detected last; null once a request has finished with it. */
    PosCardSession cardSession;
    ResultCallback eventCallback;
    private final CardDetectionCallback detection = new CardDetectionCallback(this);

    public PosNfcReader(StringCallback listener) {
        this.listener = listener;
    }

    public void setEventCallback(ResultCallback callback) {
        eventCallback = callback;
    }

    private boolean waitForCard(NfcAdapter.ReaderCallback request) {
        readerCallback = request;
        CardManager cardManager = CardManager.getInstance();
        cardManager.registerListener(detection);
        return cardManager.startDetection(CardManager.CARD_TYPE_ICC | CardManager.CARD_TYPE_PICC, new Bundle()) == 0;
    }

    /** 读号码：listener gets the card's number (CardInfo data). */
    public boolean readCard() {
        return waitForCard(new ReadDataTagCallback(this));
    }

    /** 读号码及是否已有号码：listener gets "data:flag". */
    public boolean readCardWithFlag() {
        return waitForCard(new ReadDataWithFlagCallback(this));
    }

    /** 取状态标志：listener gets the card's ICCID, or "-2" when the card does not answer. */
    public boolean readStatus() {
        return waitForCard(new StatusReadCallback(this, new SimCardManager(this)));
    }

    /** 写短信中心号码：listener gets the write result. */
    public boolean writeSms(String smsNumber) {
        return waitForCard(new ReadTextTagCallback(this, smsNumber));
    }

    /** 写IMSI及短信中心号码：listener gets "0" when both writes succeed, else "-1". */
    public boolean writeImsiAndSms(String imsi, String smsNumber) {
        return waitForCard(new ValidateTagCallback(this, imsi, smsNumber));
    }

    /** 交易：listener gets "0", or the error code of the card's answer, or "-3". */
    public boolean exchangeData(String cardNo, String amount, String serialNumber, String synchCode) {
        return waitForCard(new TransactionCallback(this, cardNo, amount, serialNumber, synchCode));
    }

    /** 读银行卡：the PBOC service reads the card; callback gets "PAN:..,TRACK:..". */
    public void readBankCard(int transType, Intent request, ResultCallback callback) throws Exception {
        setEventCallback(callback);
        ServiceManager2.getInstance().getPboc().startTransaction(transType, request, new CardEventListener(this));
    }

    /** A detected card that answers with its ATR is ready. */
    boolean isCardReaderReady() {
        byte[] atr = cardSession == null ? null : cardSession.getAtr();
        return atr != null && atr.length > 0;
    }

    /**
     * 信息查询: flag "1" when the card has no number yet, else "0"; data is the card's number,
     * status CardInfo.FAILURE when it has none or the read fails.
     */
    CardInfo readCardResult() {
        CardInfo card = new CardInfo();
        try {
            SimCardManager mgr = new SimCardManager(this);
            card.flag = "-1".equalsIgnoreCase(mgr.queryImsi()) ? "1" : "0";
            String number = mgr.readUsimNumber();
            if ("-1".equalsIgnoreCase(number)) {
                card.status = CardInfo.FAILURE;
                card.data = "";
            } else {
                card.status = CardInfo.SUCCESS;
                card.data = number;
            }
        } catch (Exception e) {
            e.printStackTrace();
            card.status = CardInfo.FAILURE;
        } finally {
            finish();
        }
        return card;
    }

    /** 写IMSI: -2 when the card is not ready, 0 on an error, else the write's result (1 = written). */
    int readIntField(String imsi) {
        try {
            if (!isCardReaderReady()) {
                return -2;
            }
            return new SimCardManager(this).writeImsi(imsi);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** 写短信中心号码: "-2" when the card is not ready, "0" on an error, else the write's result ("1" = written). */
    String readStringField(String smsNumber) {
        try {
            if (!isCardReaderReady()) {
                return "-2";
            }
            return String.valueOf(new SimCardManager(this).writeSmsCenter(smsNumber, (byte) 0));
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        } finally {
            finish();
        }
    }

    /** 交易: "0" on success, else the second "||" field of the result; "-3" when not ready or on an error. */
    String requestWithParams(String cardNo, String amount, String serialNumber, String synchCode) {
        try {
            if (!isCardReaderReady()) {
                return "-3";
            }
            String ret = new SimCardManager(this).insertCard(cardNo, amount, serialNumber, synchCode);
            return "0".equals(ret) ? "0" : ret.split("\\|\\|")[1];
        } catch (Exception e) {
            e.printStackTrace();
            return "-3";
        } finally {
            finish();
        }
    }

    @Override
    public byte[] process(byte[] commandApdu) {
        PosCardSession session = cardSession;
        return session == null ? null : session.transmit(commandApdu);
    }

    /** Ends the work with the detected card; the next request waits for a card again. */
    @Override
    public void finish() {
        cardSession = null;
    }
}
