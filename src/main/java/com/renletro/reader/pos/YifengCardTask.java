/*
 * Background card poll for YifengCardReader. doInBackground waits 200 ms, calls the reader's
 * service and checks the reply. onPostExecute hands the result to notifyResult, which calls
 * onTagDiscovered with a null tag only when a card was reported.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.RemoteException;

class YifengCardTask extends AsyncTask {

    final YifengCardReader reader;
    final NfcAdapter.ReaderCallback callback;

    YifengCardTask(YifengCardReader reader, NfcAdapter.ReaderCallback callback) {
        super();
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        try {
            // An interrupt is printed, and the task continues to the service call.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            // value[1] is a signed byte, so 1 gives true, while 0 or any byte from 0x80 up gives
            // false. A null service or a short reply throws, and the task returns false.
            byte[] value = reader.service.c2(60);
            reader.service.qc(new byte[]{0x1d, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08, 0x01, 0x08}, 2);
            // 此时库卡：1=有卡；0=无卡
            return value[1] > 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        } catch (Throwable err) {
        }
        return false;
    }

    protected void notifyResult(Boolean hasCard) {
        // A false result notifies nobody, so the caller sees no callback at all.
        if (hasCard) {
            if (callback != null) {
                callback.onTagDiscovered(null);
            }
        }
        super.onPostExecute(hasCard);
    }

    @Override
    protected void onPostExecute(Object hasCard) {
        notifyResult((Boolean) hasCard);
    }
}
