package com.solravio.jtg.bgt.ui.structure;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.renletro.reader.BluetoothReaderDriver;
import com.renletro.reader.CardResultListener;
import com.renletro.reader.ReaderServerManager;

import java.io.IOException;

import carddata.CardResult;
import device4.IdCardReader2;

/**
 * IdCardReader2 for "SS…" Bluetooth ID-card readers: reads through the reader SDK's
 * BluetoothReaderDriver. SS readers report dates as "yyyy年MM月dd日" and the ethnicity with "族",
 * as the ID-card screen expects of them. Messages as SrCardReader: 100, 200, 400.
 */
public class SsCardReader implements IdCardReader2, CardResultListener {
    private Handler handler;
    private BluetoothDevice device;
    private BluetoothReaderDriver driver;
    private volatile CardResult result;

    @Override
    public void connect(Handler handler, Context context, BluetoothDevice device) {
        this.handler = handler;
        this.device = device;
        ReaderServerManager manager = ReaderServerManager.obtainInstance(context);
        driver = new BluetoothReaderDriver(device.getAddress(), this,
                state -> handler.obtainMessage(SrCardReader.MSG_STATE, state, 0).sendToTarget(),
                attempt -> attempt <= SrCardReader.MAX_TRIES, manager.getConfig());
    }

    @Override
    public void read() {
        result = null;
        new Thread(() -> {
            int code = driver.openReader(device.getAddress());
            if (code == 0) {
                try {
                    code = driver.readCard(SrCardReader.READ_TIMEOUT_MS);
                } catch (IOException e) {
                    code = -2;
                }
            }
            CardResult card = result;
            if (code == 0 && card != null && card.name != null) {
                handler.obtainMessage(SrCardReader.MSG_CARD, toInfo(card)).sendToTarget();
            } else {
                handler.obtainMessage(SrCardReader.MSG_ERROR, SrCardReader.errorMessage(code)).sendToTarget();
            }
        }, "ss-card-read").start();
    }

    @Override
    public void destroy() {
        if (driver != null) {
            driver.closeReader();
        }
    }

    @Override
    public ReaderType getType() {
        return ReaderType.SS;
    }

    @Override
    public void onTextData(byte[] textData) {
    }

    @Override
    public void onPhoto(byte[] photo) {
    }

    @Override
    public void onCardResult(CardResult cardResult) {
        result = cardResult;
    }

    @Override
    public void onFinished(long elapsed) {
    }

    static IdCardInfo toInfo(CardResult card) {
        IdCardInfo info = SrCardReader.toInfo(card);
        info.nation = card.ethnicity == null ? null : card.ethnicity + "族";
        info.birthday = chineseDate(card.birth);
        info.startDate = chineseDate(card.validFrom);
        info.endDate = chineseDate(card.validTo);
        return info;
    }

    /** "19900105" gives "1990年01月05日"; other text, such as 长期, is kept. */
    static String chineseDate(String date) {
        if (date == null || !date.matches("\\d{8}")) {
            return date;
        }
        return date.substring(0, 4) + "年" + date.substring(4, 6) + "月" + date.substring(6) + "日";
    }
}
