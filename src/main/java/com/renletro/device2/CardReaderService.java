/*
 * Exposes contactless card detection and APDU exchange to JavaScript through the SDK CardManager
 * singleton. The constructor reads the terminal's default RF register values from the accessory
 * config. detectCard zeroes those registers, registers a CardListener and starts detection; that
 * listener later restores the defaults and hands the card type to the page callback. Once a card
 * is present, transmitApdu, transmitApduRaw and emvGetData send commands through the same reader.
 * getCardStatus unregisters and aborts, which is why detectCard calls it first as a reset.
 */
package com.renletro.device2;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.pos.sdk.card.CardManager;
import com.pos.sdk.utils.PosByteArray;
import com.renletro.base.BaseService;
import com.renletro.model.ApduResult;

import java.util.concurrent.CountDownLatch;

import app.callback.PageListener;
import util.HexConverter;
import logging.Logger;

public class CardReaderService extends BaseService {
    /**
     * Set to "cpu" by detectCard and used only in the APDU log lines.
     */
    private String cardType = "";

    /**
     * Package-private, like callback, rfRegisterA, rfRegisterB and cardListener, because
     * CardListener reads these fields directly.
     */
    CardManager reader = CardManager.getInstance();
    private com.pos.sdk.accessory.PosAccessoryManager accessory = com.pos.sdk.accessory.PosAccessoryManager.getInstance();
    /**
     * Null until detectCard stores the page listener that CardListener reports to.
     */
    PageListener callback = null;
    private boolean opened = false;
    private CountDownLatch latch = null;
    /**
     * The slot passed to startDetection; this class never changes it.
     */
    private int slot = 3;
    /**
     * Overwritten by the constructor when the accessory config holds a 0x27 entry under tag 0x3D
     * for A or 0x3E for B. Otherwise 0xF8 stays, including when getConfig returns non-zero.
     */
    int rfRegisterA = 0xF8; //RFA寄存器值,默认值
    int rfRegisterB = 0xF8; //RFB寄存器值,默认值

    private final int codeSixteen = 0x10;
    private final int codeSeventeen = 0x11;
    private final int codeEighteen = 0x12;
    private final int codeTwentyOne = 0x15;
    private final int codeTwentyTwo = 0x16;
    private final int codeTwentyThree = 0x17;
    private final int codeSix = 0x06;
    private final int codeSeven = 0x07;

    private final int codeZero = 0x00;
    private final int codeOne = 0x01;
    private final int codeTwo = 0x02;
    private final int codeThree = 0x03;
    private final int codeFour = 0x04;
    private final int codeFive = 0x05;
    private final int codeSixB = 0x06;
    private final int codeSevenB = 0x07;
    private final int codeEight = 0x08;
    private final int codeNine = 0x09;

    /**
     * A single listener instance is kept so that every register and unregister call refers to the
     * same object.
     */
    com.pos.sdk.card.CardListener cardListener = new CardListener(this);

    public CardReaderService(Context context) {
        try {
            PosByteArray apduRsp = new PosByteArray();
            // Called with a null key. Parsing happens only when ret is 0 and the buffer is
            // non-null.
            int ret = accessory.getConfig(null, apduRsp);
            Logger.error(getClass(), "ret = " + ret);
            Logger.error(getClass(), "genRsp = " + HexConverter.bytesToSpacedHex(apduRsp.buffer, apduRsp.len));
            // 读取RF寄存器默认值
            if ((ret == 0) && apduRsp.buffer != null) {
                byte[] tlv = apduRsp.buffer;
                com.pos.sdk.utils.PosTlvParser parser = new com.pos.sdk.utils.PosTlvParser(tlv);
                // Each outer TLV entry holds a nested TLV list. Only inner tags 0x3D and 0x3E are
                // examined; every other tag is stepped over by next().
                while (parser.hasNext()) {
                    byte[] reserved = parser.getValue();
                    com.pos.sdk.utils.PosTlvParser reservedParser = new com.pos.sdk.utils.PosTlvParser(reserved);
                    while (reservedParser.hasNext()) {
                        int tag = reservedParser.getTag();
                        if (tag == 0x3D || tag == 0x3E) {
                            byte[] value = reservedParser.getValue();

                            if (tag == 0x3D) {
                                // The value is read as byte pairs of register and setting. For
                                // example, bytes 27 F0 set rfRegisterA to 0xF0, and pairs for
                                // other registers are ignored.
                                for (int i = 0; i < value.length; i += 2) {
                                    if ((value[i] & 0xFF) == 0x27) {
                                        rfRegisterA = value[i + 1] & 0xFF;
                                        Logger.error(getClass(), "DefaultRfRegisterA " + rfRegisterA);
                                    }
                                }
                            } else if (tag == 0x3E) {
                                for (int i = 0; i < value.length; i += 2) {
                                    if ((value[i] & 0xFF) == 0x27) {
                                        rfRegisterB = value[i + 1] & 0xFF;
                                        Logger.error(getClass(), "DefaultRfRegisterB " + rfRegisterB);
                                    }
                                }
                            }
                        }
                        reservedParser.next();
                    }
                    parser.next();
                }
            }
        } catch (Exception e) {
            // Any exception while reading or parsing is swallowed, and the registers keep whatever
            // values they held at that point.
            Logger.error(getClass(), "RF寄存器获取异常，使用默认值");
        }
        this.context = context;
    }

    @JavascriptInterface
    public int getCardStatus() {
        reader.unregisterListener(cardListener);
        return reader.abort();
    }

    /**
     * 转发APDU
     *
     * @param cmdbuf 待发送APDU
     * @return 返回APDU response
     */
    @JavascriptInterface
    public ApduResult transmitApdu(byte[] cmdbuf) {
        PosByteArray apduRsp = new PosByteArray();
        PosByteArray transactionResult = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        // exchangeApdu fills both the response and a transaction result. Any non-zero ret yields
        // null, so callers such as emvGetData must check for null.
        int ret = reader.exchangeApdu(cmdbuf, cmdbuf.length, apduRsp, transactionResult);
        Logger.info(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            return new ApduResult(apduRsp, transactionResult);
        } else {
            return null;
        }
    }

    /**
     * 转发APDU
     *
     * @param cmdbuf 待发送APDU
     * @return 返回APDU response
     */
    @JavascriptInterface
    public PosByteArray transmitApduRaw(byte[] cmdbuf) {
        PosByteArray apduRsp = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        // Uses getResponse instead of exchangeApdu and returns only the response buffer, without a
        // transaction result; it returns null on a non-zero return.
        int ret = reader.getResponse(cmdbuf, apduRsp);
        Logger.info(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            return apduRsp;
        } else {
            return null;
        }
    }

    @JavascriptInterface
    public void setRfRegisters(int registerTypeA, int registerTypeB) {
        // Both registers are written at sub-address 0x27, which matches the entries the
        // constructor reads under tags 0x3D and 0x3E.
        accessory.setRfRegister(0x3D, 0x27, registerTypeA);
        accessory.setRfRegister(0x3E, 0x27, registerTypeB);
    }

    /**
     * IC 开启卡片监听
     *
     * @param holdTime
     */
    @JavascriptInterface
    public void detectCard(int holdTime, PageListener cb) {
        Logger.info(getClass(), "openIDCardAndDetect");
        // Clears any earlier detection and listener before a new one starts.
        getCardStatus();
        // The registers are zeroed for the search. CardListener, or the failure branch below, puts
        // the saved defaults back.
        setRfRegisters(0x00, 0x00);
        reader.registerListener(cardListener);
        callback = cb;
        Bundle bcond = new Bundle();
        // startDetection's result is only logged; only configure's result decides the cleanup
        // below.
        int ret = reader.startDetection(slot, bcond);
        Logger.info(getClass(), "open卡片监听 " + ret);
        Bundle bundle = new Bundle();
        bundle.putInt("picccard-mode", 1);
        ret = reader.configure(bundle, holdTime);
        Logger.info(getClass(), "detectCard卡片监听 " + ret);
        cardType = "cpu";
        // When configure fails, the cleanup that CardListener normally does is done here: the
        // listener is removed and the RF defaults are restored.
        if (ret != 0) {
            reader.unregisterListener(cardListener);
            setRfRegisters(rfRegisterA, rfRegisterB);
        }
    }

    /**
     * Builds a 4-byte command from the tag's high and low bytes, so tag 0x9F36 gives 80 CA 9F 36,
     * and returns the response's value bytes or null.
     */
    public byte[] emvGetData(int tag) {
        // GET DATA: 80 CA + tag
        byte[] cmd = {
                (byte) 0x80,
                (byte) 0xCA,
                (byte) (tag >> 8),
                (byte) tag,
        };
        byte[] data = null;
        Logger.error(getClass(), "[EmvGetData]:cmdbuf " + HexConverter.bytesToSpacedHex(cmd, cmd.length));
        ApduResult apduRet = transmitApdu(cmd);
        if (apduRet != null) {
            Logger.error(getClass(), "[EmvGetData]:apduResult " + HexConverter.bytesToSpacedHex(apduRet.getResponse().buffer, apduRet.getResponse().len));
            byte[] rsp = apduRet.getResponse().buffer;
            if (rsp != null && rsp.length > 2) {
                // The response is read as a 2-byte tag, a one-byte length at index 2, then the
                // value. For 9F 36 02 00 05 90 00, len is 2 and data becomes 00 05. A length byte
                // of 0x80 or more is negative as a Java byte, so it is rejected and null is
                // returned.
                int len = rsp[2];
                // The value must fit inside both the array and the valid length reported by
                // PosByteArray; otherwise null is returned, as for a failed exchange.
                if (len >= 0 && 3 + len <= rsp.length && 3 + len <= apduRet.getResponse().len) {
                    data = new byte[len];
                    System.arraycopy(rsp, 3, data, 0, len);
                }
            }
        }
        return data;

    }
}
