/*
 * Polls a PaxCardReader for a card on a background thread, then reports back on the main thread
 * through onPostExecute and notifyResult. doInBackground reads the reader's piccDevice and
 * idCardReader, so open must have set piccDevice and startSearch must have set idCardReader before
 * execute.
 */
package com.renletro.reader.pos;

import com.renletro.reader.EventLog;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.pax.api.PiccException;
import com.pax.api.PiccCardInfo;

class CardSearchTask extends AsyncTask {

    final PaxCardReader reader;
    final NfcAdapter.ReaderCallback callback;

    CardSearchTask(PaxCardReader reader, NfcAdapter.ReaderCallback callback) {
        super();
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        try {
            long now = System.currentTimeMillis();
            // poll for a card for up to one minute
            final long timeout = 1000 * 60;
            // Loops until 60,000 ms of wall-clock time have passed, pausing 30 ms between
            // attempts, so there are at most about 2,000 attempts.
            while (System.currentTimeMillis() - now < timeout) {
                EventLog.debugTagged(reader.tag, "searching card...");
                PiccCardInfo card = reader.piccDevice.h(reader.idCardReader.b());
                if (card != null) {
                    EventLog.debugTagged(reader.tag, "CardType=" + card.a);
                    return true;
                }
                SystemClock.sleep(30);
            }
        } catch (PiccException e) {
            // A PiccException ends the search after its code is logged, and the method then
            // returns false, the same as a timeout.
            EventLog.debugTagged(reader.tag, "Picc errCode=" + e.a);
            e.printStackTrace();
        } catch (Throwable err) {
            return false;
        }
        return false;
    }

    /**
     * Calls onTagDiscovered with a null tag on every completion, whether or not a card was found;
     * the Boolean only reaches the superclass.
     */
    protected void notifyResult(Boolean hasCard) {
        if (callback != null) {
            callback.onTagDiscovered(null);
        }
        super.onPostExecute(hasCard);
    }

    @Override
    protected void onPostExecute(Object hasCard) {
        notifyResult((Boolean) hasCard);
    }
}
