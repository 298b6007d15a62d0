/*
 * Card reader backend over the PiccDevice and IdCardReader SDK classes. open obtains piccDevice.
 * startSearch calls into piccDevice, fills idCardReader lazily and launches a CardSearchTask that
 * polls on a background thread. transceive then sends through idCardReader. piccDevice stays null
 * if open failed or never ran, yet startSearch and close use it; transceive needs idCardReader
 * from an earlier startSearch.
 */
package com.renletro.reader.pos;

import com.renletro.reader.EventLog;
import android.nfc.NfcAdapter;

import com.pax.api.PiccException;
import com.pax.api.PiccDevice;
import com.pax.idcard.IdCardReader;

public class PaxCardReader implements CardReader {

    /**
     * The runtime class name, also used as the log tag by CardSearchTask.
     */
    String tag = this.getClass().getName();

    PiccDevice piccDevice;

    IdCardReader idCardReader;

    private boolean opened = false;

    public static boolean isIdCardSupported() {
        return IdCardReader.d().e();
    }

    /**
     * Creates a new task on every call, because an AsyncTask instance can execute only once.
     */
    public void searchInBackground(NfcAdapter.ReaderCallback callback) {
        CardSearchTask task = new CardSearchTask(this, callback);
        task.execute();
    }

    @Override
    public void open() {
        try {
            piccDevice = PiccDevice.a();//寻卡模块①(获取实例)
        } catch (PiccException e) {
            EventLog.errorTagged(tag, "Picc errCode=" + e.a);
            e.printStackTrace();
        }
    }

    @Override
    public byte[] transceive(byte[] data) {
        byte[] buff = idCardReader.a(data);//寻卡模块④（发送APDU指令）
        byte[] src;
        // Copies the response into an array one byte longer and sets the extra byte to 0, so a
        // 10-byte response returns 11 bytes.
        src = new byte[buff.length + 1];
        System.arraycopy(buff, 0, src, 0, buff.length);
        src[buff.length] = 0;
        return src;
    }

    @Override
    public boolean restartSearch() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void close() {
        try {
            piccDevice.f();//寻卡模块②（关闭闭寻卡）
        } catch (PiccException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startSearch(NfcAdapter.ReaderCallback callback) {
        try {
            piccDevice.l();//寻卡模块③（寻卡）
            // Fetched only once, then kept for CardSearchTask and for later transceive calls.
            if (idCardReader == null) {
                idCardReader = IdCardReader.d();
            }
            searchInBackground(callback);
            // true only means the task was launched; whether a card is present arrives later
            // through the callback.
            return true;
        } catch (PiccException e) {
            EventLog.errorTagged(tag, "Picc errCode=" + e.a);
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public byte[] exchange(byte[] data) {
        return new byte[0];
    }

    @Override
    public void setMode() {
    }
}
