/*
 * Card reader that overrides the search methods to send SearchCardParam commands and uses its own
 * fields, LOG2, activeTask2 and readerTypes2, instead of the inherited ones. The three async entry
 * points differ only in the command they build and the adapter that converts the result:
 * readCardAsync uses SwipeEventAdapter, searchCardByAids uses IcEventAdapter with AID entries, and
 * searchCardAsync uses ReaderEventAdapter. Each adapter writes readerTypes2 on this object.
 * stopReading and getSupportedAids read only these subclass fields.
 */
package com.newland.me.module.cardreader;

import app.cardreader.CardReadResult;
import app.cardreader.CardReaderListener;

import cardsearch.SearchCardParam;
import com.newland.me.reader.param.OpenCardResponse;

import com.newland.me.reader.param.ReadModeParam;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;

import device2.DeviceType;
import search.SearchAid;
import rfcard.RFCardType;

import java.util.concurrent.TimeUnit;

public class CardReaderDevice extends BaseCardReaderDevice implements CardReaderListener {
    private DeviceLogger LOG2 = DeviceLoggerFactory.getLogger(CardReaderDevice.class);
    /**
     * The command that stopReading closes. It is set by every search method here.
     */
    private AbstractCloseableChannel activeTask2 = null;
    /**
     * Reader types reported to this class. The adapters, searchCard and setReaderTypes all write
     * this field.
     */
    DeviceType[] readerTypes2 = null;

    public CardReaderDevice(DeviceSession deviceSession) {
        super(deviceSession);
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public void cancelSearch() {
        run(new ReadModeParam());
    }

    @Override
    public void readCardAsync(String prompt, DeviceType[] deviceTypes, boolean needCardNo, boolean isCHName, long timeout, TimeUnit timeUnit, DeviceEventListener listener) {
        // Timeout handling matches the base class: 30 s gives a device timeout of 30 and a
        // transport wait of 33 s.
        int seconds = (int) timeUnit.toSeconds(timeout);
        this.LOG2.debug("start card reader,timeout:" + seconds);
        SearchCardParam searchCardParam = new SearchCardParam(prompt, deviceTypes, false, isCHName, seconds);
        this.readerTypes2 = null;
        runAsyncWithTimeout(searchCardParam, (long) (seconds + 3), TimeUnit.SECONDS, listener, new SwipeEventAdapter(this));
        // Stored only after runAsyncWithTimeout returns, so a stopReading called before that point
        // finds the earlier command or null.
        this.activeTask2 = searchCardParam;
    }

    @Override
    public CardReadResult searchCard(String prompt, DeviceType[] deviceTypes, RFCardType[] readerOptions, boolean needCardNo, boolean isCHName, long timeout, TimeUnit timeUnit) {
        int seconds = (int) timeUnit.toSeconds(timeout);
        this.LOG2.debug("start card reader,timeout:" + seconds);
        // The blocking search sends the same SearchCardParam but reads the reply as an
        // OpenCardResponse.
        SearchCardParam searchCardParam = new SearchCardParam(prompt, deviceTypes, false, isCHName, seconds);
        this.activeTask2 = searchCardParam;
        OpenCardResponse searchCardResponse = (OpenCardResponse) runWithTimeout(searchCardParam, (long) (seconds + 3), TimeUnit.SECONDS);
        // On a null reply, null is returned and readerTypes2 is left unchanged.
        if (searchCardResponse == null) {
            return null;
        }
        this.readerTypes2 = searchCardResponse.getReaderTypes();
        return searchCardResponse.buildOpenCardResult();
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_CARDREADER;
    }

    @Override
    public boolean isOpened() {
        return true;
    }

    @Override
    public void searchCardByAids(String prompt, DeviceType[] deviceTypes, boolean needCardNo, SearchAid[] aidEntries, long timeout, TimeUnit timeUnit, DeviceEventListener listener) {
        int seconds = (int) timeUnit.toSeconds(timeout);
        this.LOG2.debug("start card reader,timeout:" + seconds);
        // This constructor takes the AID entries where the other searches pass isCHName.
        SearchCardParam searchCardParam = new SearchCardParam(prompt, deviceTypes, false, aidEntries, seconds);
        this.readerTypes2 = null;
        runAsyncWithTimeout(searchCardParam, (long) (seconds + 3), TimeUnit.SECONDS, listener, new IcEventAdapter(this));
        this.activeTask2 = searchCardParam;
    }

    @Override
    public void searchCardAsync(String prompt, DeviceType[] deviceTypes, RFCardType[] readerOptions, boolean needCardNo, boolean isCHName, long timeout, TimeUnit timeUnit, DeviceEventListener listener) {
        int seconds = (int) timeUnit.toSeconds(timeout);
        this.LOG2.debug("start card reader,timeout:" + seconds);
        SearchCardParam searchCardParam = new SearchCardParam(prompt, deviceTypes, false, isCHName, seconds);
        this.readerTypes2 = null;
        runAsyncWithTimeout(searchCardParam, (long) (seconds + 3), TimeUnit.SECONDS, listener, new ReaderEventAdapter(this));
        this.activeTask2 = searchCardParam;
    }

    @Override
    public void stopReading() {
        AbstractCloseableChannel task = this.activeTask2;
        if (task != null) {
            this.activeTask2 = null;
            task.close();
        }
    }

    /**
     * Overwrites the same field that the adapters fill, so the last writer wins.
     */
    public void setReaderTypes(DeviceType[] types) {
        this.readerTypes2 = types;
    }

    @Override
    public DeviceType[] getAvailableAids() {
        // Lists the RF card reader in addition to the two types the base class lists.
        return new DeviceType[]{DeviceType.COMMON_SWIPER, DeviceType.COMMON_ICCARDREADER, DeviceType.COMMON_RFCARDREADER};
    }

    @Override
    public DeviceType[] getSupportedAids() {
        return this.readerTypes2;
    }
}
