/*
 * Card reader backend driven through the NfcManager SDK and gated by a date check. open starts a
 * thread running checkLicense, which sets authorized; startSearch returns false until authorized
 * is true. A found card arrives in SdkCardCallback, which stores the NfcCard in sdkHandle for
 * transceive and then calls the stored callback.
 */
package com.renletro.reader.pos;

import com.renletro.reader.EventLog;
import android.content.Context;
import android.nfc.NfcAdapter;

import com.newpostech.sdk.nfc.NfcManager;
import com.newpostech.sdk.nfc.NfcCard;

import java.net.URL;
import java.net.URLConnection;

/**
 * 华智融读卡器功能实现
 */
public class NewposCardReader implements CardReader {

    static final String LOG_TAG = "HuazhirongPosReader";

    /**
     * A count of seconds since the Unix epoch, compared against the connection's Date value
     * divided by 1000.
     */
    static final long EXPIRY_TIME = 1526730000L;

    /**
     * Written by the license thread and read by startSearch.
     */
    private boolean authorized = false;

    private Context context;

    NfcCard sdkHandle;

    NfcAdapter.ReaderCallback callback;

    public NewposCardReader(Context context) {
        this.context = context;
    }

    /**
     * Opens an HTTP connection to an external site and reads its Date header, converting
     * milliseconds to seconds.
     */
    final void checkLicense() {
        try {
            //UrlConnection要使用外网，也就是仪器要常规支持外网才行
            URL url = new URL("http://www.baidu.com");
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate() / 1000;
            EventLog.infoTagged(LOG_TAG, ld + "");
            // Any value later than EXPIRY_TIME clears authorized, and so does any exception,
            // including a lack of network.
            if (ld > EXPIRY_TIME) {
                authorized = false;
                EventLog.errorTagged(LOG_TAG, "授权已过期，请替换新的SDK");
            } else {
                authorized = true;
            }
        } catch (Exception e) {
            authorized = false;
            e.printStackTrace();
        }
    }

    @Override
    public void open() {
        /**
         * 华智融要联网才能集成读卡
         */
        new Thread(new LicenseCheckRunnable(this)).start();
    }

    @Override
    public byte[] transceive(byte[] data) {
        // Appends one zero byte to the SDK response, so a 2-byte response returns 3 bytes with the
        // last byte 0; a null response returns null.
        byte[] src = sdkHandle.d(data);
        if (src != null) {
            byte[] buff = new byte[src.length + 1];
            System.arraycopy(src, 0, buff, 0, src.length);
            buff[src.length] = 0;
            return buff;
        } else {
            return null;
        }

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
        NfcManager.m().o();
    }

    @Override
    public boolean startSearch(NfcAdapter.ReaderCallback callback) {
        try {
            // checkLicense runs on its own thread, so a search started right after open can still
            // find this false and return false.
            if (authorized) {
                this.callback = callback;
                // A new SdkCardCallback is registered for each search, with 60000 as the timeout
                // argument. this.callback is assigned first because the callback reads it.
                NfcManager.m().p(context, 60000, new SdkCardCallback(this));
                return true;
            }
        } catch (Exception e) {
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
