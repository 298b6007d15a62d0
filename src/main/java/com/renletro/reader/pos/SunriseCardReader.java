/*
 * Card reader backend with two paths. Search and transceive go through the card object from
 * ServiceManager2. startSearch stores the callback and calls detectCard with an
 * IdCardSearchCallback, which reports the card and clears the callback. isAvailable, exchange and
 * setMode use the piccCard field instead, and return false, return null or do nothing while it is
 * null.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.pos.sdk.card.CardManager;
import com.pos.sdk.utils.PosByteArray;
import com.renletro.device2.ServiceManager2;
import com.renletro.util.ByteUtil;
import com.renletro.reader.LogUtil;

public class SunriseCardReader implements CardReader {

    private CardManager piccCard;
    String tag = this.getClass().getName();
    /**
     * Set by startSearch and cleared by IdCardSearchCallback after a discovery; restartSearch
     * reuses whatever value it holds.
     */
    NfcAdapter.ReaderCallback callback = null;

    @Override
    public void open() {
    }

    @Override
    public byte[] transceive(byte[] data) {
        try {
            new PosByteArray();
            byte[] buff = ServiceManager2.getInstance().getCard().transmitApduRaw(data).buffer;
            // Adds a zero terminator byte, so a response of 90 00 returns 90 00 00. Any exception
            // gives null.
            byte[] src = new byte[buff.length + 1];
            System.arraycopy(buff, 0, src, 0, buff.length);
            //增加结束符
            src[buff.length] = 0x0;
            return src;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reissues detectCard with the stored callback, which is null after a successful discovery.
     */
    @Override
    public boolean restartSearch() {
        return startSearch(callback);
    }

    @Override
    public boolean isAvailable() {
        if (piccCard == null) {
            return false;
        }
        int retCode = piccCard.getState();
        // Only state code 0 counts as available.
        return retCode == 0;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void disconnect() {
        close();
    }

    @Override
    public void close() {

    }

    @Override
    public boolean startSearch(NfcAdapter.ReaderCallback callback) {
        // Stored before detectCard is called so that IdCardSearchCallback can find it.
        this.callback = callback;
        try {
            // Requests detection with 60000 as the timeout argument; the outcome arrives later in
            // IdCardSearchCallback, not in this return value.
            ServiceManager2.getInstance().getCard().detectCard(60000, new IdCardSearchCallback(this));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable err) {
        }
        // Returns false only when an Exception is thrown; any other Throwable falls through to
        // true.
        return true;
    }

    @Override
    public byte[] exchange(byte[] data) {
        // 1. 发送APDU，得到响应数据
        byte[] apduResult = null;
        try {
            // Without a piccCard, apduResult stays null and the method returns null.
            if (piccCard != null) {
                PosByteArray datas = new PosByteArray();
                PosByteArray status = new PosByteArray();
                piccCard.exchangeApdu(data, data.length, datas, status);
                if (datas.buffer != null) {
                    byte[] responseBytes = datas.buffer;
                    byte[] statusBytes = status.buffer;
                    // Joins the response data and the status bytes, status last: 4 data bytes plus
                    // 2 status bytes give 6 bytes.
                    byte[] tmpResult = new byte[responseBytes.length + statusBytes.length];
                    System.arraycopy(responseBytes, 0, tmpResult, 0, responseBytes.length);
                    System.arraycopy(statusBytes, 0, tmpResult, datas.buffer.length, statusBytes.length);
                    apduResult = tmpResult;
                } else {
                    // With no response data, only the status bytes are returned.
                    apduResult = status.buffer;
                }
                LogUtil.log(ByteUtil.toHexString(apduResult, 0, 0, apduResult.length));
            }
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
            if (apduResult != null) {
                LogUtil.log(ByteUtil.toHexString(apduResult, 0, 0, apduResult.length));
            }
            e.printStackTrace();
        }

        return apduResult;
    }

    @Override
    public void setMode() {
        // Sets the "picccard-mode" option to "h" for the PICC card type through a Bundle; does
        // nothing while piccCard is null.
        if (piccCard == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("picccard-mode", "h");
        piccCard.setOptions(CardManager.CARD_TYPE_PICC, bundle);
    }
}
