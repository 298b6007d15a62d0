package com.renletro.idcard;

import com.renletro.apdu.Apdu;
import com.renletro.reader.EventLog;
import com.renletro.reader.ReaderInfo;
import com.renletro.reader.ReaderServerManager;
import com.renletro.reader.ResultRecorder;
import com.renletro.reader.SamSession;
import com.renletro.reader.ServerEndpoint;
import com.renletro.reader.Transmitter;
import com.renletro.util.IdCardParser;

import java.util.Map;

import carddata.CardRecord;
import carddata.CardResult;

/**
 * NFC读卡引擎: reads the card on the host's reader through the reader servers, whose SAM decodes
 * it. reset() starts a read (ServerReadThread); each attempt opens the card through the host,
 * logs in on a server and hands the server's commands to the card (0xA4 through the host's
 * decrypt, 0xA5 through its encrypt) until the server sends the decoded card (0xF2). The result or
 * the error code goes back to the host.
 */
public class IdCardReader2 {
    static final byte CMD_OPEN = (byte) 0x90;
    static final byte CMD_AUTH_ID = (byte) 0xA4;
    static final byte CMD_READ_INFO = (byte) 0xA5;
    static final byte CMD_RESULT = (byte) 0xF2;

    final ReaderHost host;
    final ReaderInfo device;
    final ReaderServerManager session;
    final Object lock = new Object();
    String tag = "NFCReader";
    int progress;
    int statusCode;
    Transmitter listener;
    //单个服务器连续失败多少次后切换到下一个服务器
    public int retryLimit = 2;

    private String account;
    private CardRecord record;

    public IdCardReader2(ReaderHost host) {
        this.host = host;
        this.device = host.getReaderListener();
        this.session = ReaderServerManager.getInstance().setConfig(device);
    }

    public String getAppId() {
        return device.getReaderId();
    }

    public CardRecord getRecord() {
        return record;
    }

    public void setTransmitter(Transmitter transmitter) {
        this.listener = transmitter;
    }

    /** The device serial the servers know this reader by; the device's own serial when none is set. */
    public void setAccount(String account) {
        this.account = account;
    }

    String getUniqueId() {
        return account != null && !account.equals("") ? account : ResultRecorder.getDeviceSerial(host.getContext());
    }

    /** A single named server to read through. */
    public void configure(String name, String host, int port) {
        device.clearCardConfigs();
        device.addCardConfig(new ServerEndpoint().setLabel(name).setHost(host).setPort(port));
    }

    /** Starts reading the card that lies on the host's reader. */
    public void reset() {
        statusCode = 0;
        new ServerReadThread(this).start();
    }

    /**
     * One attempt on one server. Returns the decoded card, or null with statusCode set: the host's
     * failure code when the card does not open (-4 if none) or answer (-6 if none), the server's
     * refusal (positive), -5 when the server cannot be reached or fails, -6 for a command the
     * reader does not know.
     */
    byte[] readCardData(ServerEndpoint endpoint) {
        byte[] opened = host.getResponse();
        if (opened == null) {
            statusCode = failCode(-4);
            return null;
        }
        SamSession sam = new SamSession(null);
        sam.setServer(endpoint);
        try {
            int login = sam.connect(device);
            if (login != 0) {
                statusCode = login > 0 ? login : -5;
                return null;
            }
            Apdu reply = sam.transmit(new Apdu().setCommand(CMD_OPEN).setData(opened));
            while (reply.getStatus() == 0) {
                byte cmd = reply.getCommand();
                byte[] answer;
                if (cmd == CMD_RESULT) {
                    return reply.getData();
                } else if (cmd == CMD_AUTH_ID) {
                    answer = host.decrypt(reply.getData());
                } else if (cmd == CMD_READ_INFO) {
                    answer = host.encrypt(reply.getData());
                } else {
                    statusCode = -6;
                    return null;
                }
                if (answer == null) {
                    statusCode = failCode(-6);
                    return null;
                }
                reply = sam.transmit(new Apdu().setCommand(cmd).setData(answer));
            }
            EventLog.errorTagged(tag, "server status " + reply.getStatus());
            statusCode = -5;
            return null;
        } finally {
            sam.release();
        }
    }

    /** The host's code for its last failed card step, orElse when it recorded none. */
    private int failCode(int orElse) {
        int code = host.getReaderFailCode();
        return code != 0 ? code : orElse;
    }

    /**
     * The decoded card: 3 header bytes, the 256-byte text block, a pad byte, the photo length (2
     * bytes, low first) and the photo.
     */
    void parseIdCard(byte[] data) {
        byte[] text = new byte[256];
        System.arraycopy(data, 3, text, 0, text.length);
        String kind = IdCardParser.readCardKind(text, 248, 2);
        Map<String, String> fields = "I".equals(kind) ? IdCardParser.parseTypeI(text, null)
                : "J".equals(kind) ? IdCardParser.parseTypeJ(text, null) : IdCardParser.parse(text, null);
        CardResult result = new CardResult();
        result.cardData = data;
        result.textData = text;
        result.cardKind = kind;
        result.name = fields.get("ID_NAME");
        result.sex = fields.get("ID_GENDER_NAME");
        result.ethnicity = fields.get("ID_NATION_NAME");
        result.birth = fields.get("ID_BIRTHDAY");
        result.address = fields.get("ID_ADDRESS");
        result.cardNo = fields.get("ID_NUMBER");
        result.authority = fields.get("ID_ASSIGN_ORG");
        result.validFrom = fields.get("ID_VALID_FROM");
        result.validTo = fields.get("ID_VALID_TO");
        result.period = result.validFrom + "-" + result.validTo;
        int len = Math.min((data[260] & 0xff) + ((data[261] & 0xff) << 8), data.length - 262);
        result.photo = new byte[Math.max(len, 0)];
        System.arraycopy(data, 262, result.photo, 0, result.photo.length);

        CardRecord card = new CardRecord();
        card.cardType = kind;
        card.name = result.name;
        card.sex = result.sex;
        card.nation = result.ethnicity;
        card.born = result.birth;
        card.address = result.address;
        card.cardNo = result.cardNo;
        card.issuedAt = result.authority;
        card.effectedDate = result.validFrom;
        card.expiredDate = result.validTo;
        record = card;
        host.postResult(result);
    }
}
