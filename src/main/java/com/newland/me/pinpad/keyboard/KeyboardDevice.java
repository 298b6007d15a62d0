/*
 * Runs keyboard input requests through the device session. Each of the four start methods builds a
 * DisplayConfig holding the timeout in milliseconds, a fixed number (1 from startCardReading, 2
 * from startMagneticReading, 3 from startPinReading, 4 from startKeyboardReading), the length and
 * disabled-character arguments, the display mode, the message and the input. It then submits the
 * config with runAsyncWithTimeout and a local wait 3 seconds longer, and stores it in
 * pendingRequest so that cancel can close it. The number decides the converter: 1 uses
 * KeyboardFirstResultConverter, 2 uses Second, and 3 and 4 use Third. waitForByte is the only
 * blocking read.
 */
package com.newland.me.pinpad.keyboard;

import com.newland.me.display.DisplayConfig;
import com.newland.me.display.KeyCodeReply;
import com.newland.me.display.TimeoutCommand;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;

import display.ScreenDisplayMode;
import device2.DeviceType;
import reader.ReaderDevice;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 键盘设备实现
 */
public class KeyboardDevice extends AbstractDeviceModule implements
        ReaderDevice {
    /**
     * 日志类
     */
    private DeviceLogger log = DeviceLoggerFactory
            .getLogger(KeyboardDevice.class);

    private static final int cancelCode = 6;
    /**
     * 正在等待处理的请求
     */
    private DisplayConfig pendingRequest;

    public KeyboardDevice(DeviceSession session) {
        super(session);
    }

    @Override
    public void startKeyboardReading(ScreenDisplayMode screenDisplayMode, String message,
                                     String input, int enableNumberLength, int disableChar,
                                     long timeout, TimeUnit timeoutTimeUnit,
                                     DeviceEventListener listener) {
        final DisplayConfig displayParam;
        // The timeout is truncated to whole seconds and converted back, so 2500 ms becomes 2 s and
        // 2000 ms goes into the config.
        int timeoutSeconds = (int) timeoutTimeUnit.toSeconds(timeout);

        displayParam = new DisplayConfig((int) TimeUnit.SECONDS
                .toMillis(timeoutSeconds), 4,
                enableNumberLength, disableChar, screenDisplayMode, message, input);

        // The local wait runs 3 seconds beyond the timeout the config carries, so the device side
        // times out first.
        runAsyncWithTimeout(displayParam, timeoutSeconds + 3,
                TimeUnit.SECONDS, listener, new KeyboardThirdResultConverter(
                        this));
        // Replaces any earlier pending request without closing it, so cancel only reaches the most
        // recent one.
        pendingRequest = displayParam;
    }

    @Override
    public void startPinReading(ScreenDisplayMode screenDisplayMode, String message, String input,
                                int enableNumberLength, int disableChar,
                                long timeout, TimeUnit timeoutTimeUnit,
                                DeviceEventListener listener) {
        final DisplayConfig cmdInputData;
        // The same whole-second truncation applies here and in the other start methods.
        int timeoutSeconds = (int) timeoutTimeUnit.toSeconds(timeout);

        cmdInputData = new DisplayConfig(
                (int) TimeUnit.SECONDS.toMillis(timeoutSeconds),
                3, enableNumberLength, disableChar, screenDisplayMode,
                message, input);

        log.debug("CmdInputData cmdInputData = new CmdInputData");
        runAsyncWithTimeout(cmdInputData, timeoutSeconds + 3,
                TimeUnit.SECONDS, listener,
                new KeyboardThirdResultConverter(this));
        pendingRequest = cmdInputData;
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public void startCardReading(ScreenDisplayMode screenDisplayMode, String message, String input,
                                 int maxLength, int disableChar, long timeout,
                                 TimeUnit timeoutTimeUnit, DeviceEventListener listener) {
        final DisplayConfig cmdInputData;
        int timeoutSeconds = (int) timeoutTimeUnit.toSeconds(timeout);

        cmdInputData = new DisplayConfig(
                (int) TimeUnit.SECONDS.toMillis(timeoutSeconds),
                1, maxLength, disableChar, screenDisplayMode, message, input);

        // Card reading is the only mode that uses KeyboardFirstResultConverter, which reports
        // getAmount from the reply.
        runAsyncWithTimeout(cmdInputData, timeoutSeconds + 3,
                TimeUnit.SECONDS, listener,
                new KeyboardFirstResultConverter(this));
        pendingRequest = cmdInputData;
    }

    @Override
    public void cancel() {
        // The field is cleared before closing, so calling cancel twice closes the request only
        // once.
        AbstractCloseableChannel request = this.pendingRequest;
        if (request != null) {
            this.pendingRequest = null;
            request.close();
        }
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_KEYBOARD;
    }

    @Override
    public boolean isOpened() {
        // Always reports open, with no state check.
        return true;
    }

    @Override
    public byte read() {
        // Single-byte reads are only available through waitForByte.
        throw new UnsupportedOperationException("me series not supported this method yet!");
    }

    @Override
    public byte waitForByte(long timeout, TimeUnit timeoutTimeUnit) {
        final TimeoutCommand cmd_timeout;
        // The local wait is 1000 ms longer than the timeout sent in the TimeoutCommand; for
        // example, 5 s gives 5000 ms and 6000 ms.
        long timeoutMills = timeoutTimeUnit.toMillis(timeout);
        cmd_timeout = new TimeoutCommand((int) timeoutMills);
        KeyCodeReply keyCodeReply = (KeyCodeReply) runWithTimeout(cmd_timeout,
                timeoutMills + 1000, TimeUnit.MILLISECONDS);
        // Masking keeps the low 8 bits, so 0x10D gives 0x0D; a null reply throws
        // NullPointerException here because there is no null check.
        return (byte) (keyCodeReply.getKeyValue() & 0xFF);
    }


    @Override
    public InputStream openStream(long timeout) {
        throw new UnsupportedOperationException("me series not support this method yet!");
    }

    @Override
    public void startMagneticReading(ScreenDisplayMode screenDisplayMode, String message,
                                     String input, int maxLength, int disableChar, long timeout,
                                     TimeUnit timeoutTimeUnit, DeviceEventListener listener) {
        final DisplayConfig cmdInputData;
        int timeoutSeconds = (int) timeoutTimeUnit.toSeconds(timeout);

        cmdInputData = new DisplayConfig(
                (int) TimeUnit.SECONDS.toMillis(timeoutSeconds),
                2, maxLength, disableChar, screenDisplayMode, message, input);

        // Magnetic reading uses KeyboardSecondResultConverter, which reports getDecimalValue.
        runAsyncWithTimeout(cmdInputData, timeoutSeconds + 3,
                TimeUnit.SECONDS, listener,
                new KeyboardSecondResultConverter(this));
        pendingRequest = cmdInputData;
    }

}
