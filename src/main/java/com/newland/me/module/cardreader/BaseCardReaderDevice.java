/*
 * Card reader module that sends card-search commands through the session machinery inherited from
 * AbstractDeviceModule. searchCard blocks on runWithTimeout. searchCardAsync uses
 * runAsyncWithTimeout with a ChipEventAdapter that turns the result into an event and fills
 * readerTypes. Both store the command as activeTask so stopReading can close it, and both give the
 * transport three seconds more than the device's search timeout. cancelSearch sends a
 * ReadModeParam command instead.
 */
package com.newland.me.module.cardreader;

import app.cardreader.CardReadResult;
import app.cardreader.CardReader;

import com.newland.me.reader.param.CardReaderParam;
import com.newland.me.reader.param.OpenCardResponse;
import com.newland.me.reader.param.ReadModeParam;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;

import device2.DeviceType;
import rfcard.RFCardType;

import java.util.concurrent.TimeUnit;

public class BaseCardReaderDevice extends AbstractDeviceModule implements CardReader {
    private DeviceLogger LOG = DeviceLoggerFactory.getLogger(BaseCardReaderDevice.class);
    /**
     * The last search command started. stopReading closes it at most once.
     */
    private AbstractCloseableChannel activeTask = null;
    /**
     * Reader types from the last completed search; null before any result. ChipEventAdapter writes
     * this field directly.
     */
    DeviceType[] readerTypes = null;

    public BaseCardReaderDevice(DeviceSession deviceSession) {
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
    public CardReadResult searchCard(String prompt, DeviceType[] deviceTypes, RFCardType[] readerOptions, boolean needCardNo, boolean isCHName, long timeout, TimeUnit timeUnit) {
        // The timeout is truncated to whole seconds and then narrowed to int. For example, 1500 ms
        // becomes 1 s on the device and a 4 s wait for the transport.
        int seconds = (int) timeUnit.toSeconds(timeout);
        this.LOG.debug("start card reader,timeout:" + seconds);
        CardReaderParam cardReaderParam = new CardReaderParam(prompt, deviceTypes, readerOptions, needCardNo, isCHName, seconds);
        this.activeTask = cardReaderParam;
        OpenCardResponse openCardResponse = (OpenCardResponse) runWithTimeout(cardReaderParam, (long) (seconds + 3), TimeUnit.SECONDS);
        // A null response returns null and leaves readerTypes unchanged.
        if (openCardResponse == null) {
            return null;
        }
        this.readerTypes = openCardResponse.getReaderTypes();
        return openCardResponse.buildOpenCardResult();
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_CARDREADER;
    }

    @Override
    public boolean isOpened() {
        // Reports open unconditionally; there is no open or close step for this module.
        return true;
    }

    @Override
    public void searchCardAsync(String prompt, DeviceType[] deviceTypes, RFCardType[] readerOptions, boolean needCardNo, boolean isCHName, long timeout, TimeUnit timeUnit, DeviceEventListener listener) {
        int seconds = (int) timeUnit.toSeconds(timeout);
        this.LOG.debug("start card reader,timeout:" + seconds);
        CardReaderParam cardReaderParam = new CardReaderParam(prompt, deviceTypes, readerOptions, needCardNo, isCHName, seconds);
        // Cleared before the command starts, so getSupportedAids returns null until the adapter
        // stores the new types.
        this.readerTypes = null;
        runAsyncWithTimeout(cardReaderParam, (long) (seconds + 3), TimeUnit.SECONDS, listener, new ChipEventAdapter(this));
        this.activeTask = cardReaderParam;
    }

    @Override
    public void stopReading() {
        // The field is copied and nulled before close, so a repeated stopReading does not close
        // the same command again.
        AbstractCloseableChannel task = this.activeTask;
        if (task != null) {
            this.activeTask = null;
            task.close();
        }
    }

    @Override
    public DeviceType[] getAvailableAids() {
        return new DeviceType[]{DeviceType.COMMON_SWIPER, DeviceType.COMMON_ICCARDREADER};
    }

    @Override
    public DeviceType[] getSupportedAids() {
        // Returns the stored array itself, which is null until a search reports types.
        return this.readerTypes;
    }
}
