package util;

import com.renletro.model.EmvEventType;
import com.renletro.model.TransInfo;

/**
 * The state of the bank-card transaction in progress, shared by the PBOC service, the card
 * service and its listeners. One instance per process.
 */
public class DeviceContext {

    private static DeviceContext instance;

    /** Open transactions: PosUtils.beginTrans raises it to 1, endTrans lowers it to 0. */
    public int transCount = 0;
    /** Version of the accessory service, set when the beeper service is built. */
    public String spVersion = "";
    /** Card state of the last detection: 257 error, 258 magnetic stripe, 259 IC, 260 contactless. */
    public int state = 0;
    public int cardEvent = 0;
    /** Card search timeout in seconds. */
    public int findCardTimeout = 60;
    public int timeout = 60;
    public boolean supportQpboc = true;
    public boolean specifiedAccountLoad = false;
    public boolean nonSpecifiedAccountLoad = false;

    public final CardInfo cardInfo = new CardInfo();
    public final TransRecord transRecord = new TransRecord();
    public final TransData transData = new TransData();
    public final Device device = new Device();

    private boolean configLoaded = false;
    private boolean keysLoaded = false;

    public static synchronized DeviceContext getInstance() {
        if (instance == null) {
            instance = new DeviceContext();
        }
        return instance;
    }

    public boolean isConfigLoaded() {
        return configLoaded;
    }

    public void setConfigLoaded(boolean configLoaded) {
        this.configLoaded = configLoaded;
    }

    public boolean isKeysLoaded() {
        return keysLoaded;
    }

    public void setKeysLoaded(boolean keysLoaded) {
        this.keysLoaded = keysLoaded;
    }

    /** How the card of the transaction was read. */
    public static class CardInfo {
        public String entryMode = "";
        public String tracks = "";

        public String dump() {
            return "entryMode=" + entryMode + ", tracks=" + tracks;
        }
    }

    /** The record of the transaction: amount and the result of the authorization check. */
    public static class TransRecord {
        public String amount = "";
        public int checkResult = 0;

        public void reset() {
            amount = "";
            checkResult = 0;
        }
    }

    /** The transaction the caller started. */
    public static class TransData {
        private int transType;
        private String amount;
        private TransInfo transInfo;
        private boolean supportEc;

        public int getTransType() {
            return transType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public TransInfo getTransInfo() {
            return transInfo;
        }

        public void setTransInfo(TransInfo transInfo) {
            this.transInfo = transInfo;
        }

        public boolean isSupportEc() {
            return supportEc;
        }

        public void setSupportEc(boolean supportEc) {
            this.supportEc = supportEc;
        }
    }

    /** Which readers the terminal uses. No reader enabled means all of them. */
    public static class ReaderConfig {
        private boolean magCardUsed;
        private boolean iccCardUsed;
        private boolean rfCardUsed;

        public boolean isMagCardUsed() {
            return magCardUsed;
        }

        public void setMagCardUsed(boolean magCardUsed) {
            this.magCardUsed = magCardUsed;
        }

        public boolean isIccCardUsed() {
            return iccCardUsed;
        }

        public void setIccCardUsed(boolean iccCardUsed) {
            this.iccCardUsed = iccCardUsed;
        }

        public boolean isRfCardUsed() {
            return rfCardUsed;
        }

        public void setRfCardUsed(boolean rfCardUsed) {
            this.rfCardUsed = rfCardUsed;
        }
    }

    /**
     * The card terminal as the transaction sees it. Its state is the transaction type the
     * caller started (PbocService.startTransaction).
     */
    public class Device {
        private String cardNo;
        private String pan;
        private EmvEventType eventType;
        private boolean devReady;
        private final ReaderConfig readerConfig = new ReaderConfig();

        public int getState() {
            return transData.getTransType();
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public EmvEventType getEventType() {
            return eventType;
        }

        public void setEventType(EmvEventType eventType) {
            this.eventType = eventType;
        }

        public boolean isDevReady() {
            return devReady;
        }

        public void setDevReady(boolean devReady) {
            this.devReady = devReady;
        }

        public ReaderConfig getReaderConfig() {
            return readerConfig;
        }
    }
}
