package com.solravio.jtg.bgt.ui.structure;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.renletro.reader.BluetoothSppReader;
import com.renletro.reader.CardResultListener;
import com.renletro.reader.CardSession;
import com.renletro.reader.ReaderServerManager;
import com.renletro.reader.ResultRecorder;

import java.io.IOException;

import carddata.CardResult;
import device4.IdCardReader2;

/**
 * IdCardReader2 for "SR…" Bluetooth ID-card readers: reads through the reader SDK's CardSession
 * over an SPP connection. The handler gets 100 with each reader state, then 200 with the
 * IdCardInfo (dates as yyyyMMdd) or 400 with the SDK's error message.
 */
public class SrCardReader implements IdCardReader2, CardResultListener {
    static final int MSG_STATE = 100;
    static final int MSG_CARD = 200;
    static final int MSG_ERROR = 400;
    static final long READ_TIMEOUT_MS = 15000;
    static final int MAX_TRIES = 3;

    private Handler handler;
    private BluetoothDevice device;
    private CardSession session;
    private volatile CardResult result;

    @Override
    public void connect(Handler handler, Context context, BluetoothDevice device) {
        this.handler = handler;
        this.device = device;
        ReaderServerManager manager = ReaderServerManager.obtainInstance(context);
        session = new CardSession(this, state -> handler.obtainMessage(MSG_STATE, state, 0).sendToTarget(),
                attempt -> attempt <= MAX_TRIES, manager.getConfig(), new BluetoothSppReader());
    }

    @Override
    public void read() {
        result = null;
        new Thread(() -> {
            int code = session.openReader(device.getAddress());
            if (code == 0) {
                try {
                    code = session.waitForCard(READ_TIMEOUT_MS);
                } catch (IOException e) {
                    code = -2;
                }
            }
            CardResult card = result;
            if (code == 0 && card != null && card.name != null) {
                handler.obtainMessage(MSG_CARD, toInfo(card)).sendToTarget();
            } else {
                handler.obtainMessage(MSG_ERROR, errorMessage(code)).sendToTarget();
            }
        }, "sr-card-read").start();
    }

    @Override
    public void destroy() {
        if (session != null) {
            session.closeReader();
        }
    }

    @Override
    public ReaderType getType() {
        return ReaderType.SR;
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
        IdCardInfo info = new IdCardInfo();
        info.name = card.name;
        info.gender = card.sex;
        info.nation = card.ethnicity;
        info.birthday = card.birth;
        info.address = card.address;
        info.identityNumber = card.cardNo;
        info.issuedBy = card.authority;
        info.startDate = card.validFrom;
        info.endDate = card.validTo;
        info.avatar = card.photo;
        return info;
    }

    static String errorMessage(int code) {
        Object message = ResultRecorder.errorMessages.get(code);
        return message != null ? message.toString() : code + ":读卡失败";
    }
}
