/*
 * Receives detectCard results for SunriseCardReader. On success it passes a null tag to the
 * reader's stored callback and then clears that callback; on failure it logs and queries the card
 * status through ServiceManager2.
 */
package com.renletro.reader.pos;

import com.renletro.reader.EventLog;
import app.callback.PageListener;

import com.renletro.device2.ServiceManager2;

class IdCardSearchCallback implements PageListener {

    final SunriseCardReader reader;

    IdCardSearchCallback(SunriseCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void selectPage(int statusCode) {
        EventLog.debugTagged(reader.tag, "身份证寻卡成功");
        if (reader.callback != null) {
            reader.callback.onTagDiscovered(null);
        }
        // Clearing the callback means a later restartSearch runs with no callback until
        // startSearch sets one again.
        reader.callback = null;
    }

    @Override
    public void renamePage(int contentCode, String msg) {
        EventLog.debugTagged(reader.tag, "身份证寻卡失败");
        // The status result is discarded, and exceptions are only printed.
        try {
            ServiceManager2.getInstance().getCard().getCardStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
