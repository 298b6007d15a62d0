/*
 * Maps pinpad and serial-port operations onto protocol requests sent through the session held by
 * AbstractDeviceModule. Most methods build one request object, pass it to run, runWithTimeout or
 * runAsyncWithTimeout, cast the reply to the response type they expect and return one field from
 * it, so a reply of another type raises ClassCastException. PIN entry can run asynchronously
 * through inputPin, which hands the final result to a listener through ExternalResultConverter, or
 * blocking through startPinInput. Both store their request in pendingInput so that close can close
 * it.
 */
package com.newland.me.pinpad.external;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.TransactionResult;

import crypto2.CryptoOperation;
import crypto2.CryptoPurpose;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.MacAlgorithm;
import crypto2.PinBlockFormat;
import crypto2.PinInputFinishEvent;
import crypto2.StopBits;
import device2.DeviceRuntimeException;
import device2.DeviceType;
import app.protocol2.CheckValueMessage;
import app.protocol2.CheckValueResponse;
import app.protocol2.DataLengthMessage;
import app.protocol2.EncryptPinRequest;
import app.protocol2.EncryptedPinResponse;
import app.protocol2.FunctionKeyResponse;
import app.protocol2.KeyCheckMessage;
import app.protocol2.KeyDownloadRequest;
import app.protocol2.KeyEncryptRequest;
import app.protocol2.KeyLoadRequest;
import app.protocol2.MacKsnMessage;
import app.protocol2.PinEncryptRequest;
import app.protocol2.PinEncryptResponse;
import app.protocol2.PinResponse;
import app.protocol2.ReceiveParamsMessage;
import app.protocol2.WorkingKeyRequest;
import serial.BaudRate;
import serial.DataBits;
import serial.Parity;
import serial.ReadResult;
import serial.SerialPort;
import app.util.HexUtil;

import java.util.concurrent.TimeUnit;

/**
 * 外设密码键盘设备实现类
 */
public class ExternalPinpadDevice extends AbstractDeviceModule implements
        SerialPort {

    /**
     * 日志类
     */
    DeviceLogger log = DeviceLoggerFactory.getLogger(ExternalPinpadDevice.class);

    /**
     * Function key value in a PinEncryptResponse that is treated as the user cancelling;
     * ExternalResultConverter tests the same literal 6.
     */
    private static final int cancelCode = 6;
    /**
     * 待处理的密码输入请求
     */
    private WorkingKeyRequest pendingInput;

    /**
     * The session is only passed to the superclass, which does all request sending.
     */
    public ExternalPinpadDevice(DeviceSession session) {
        super(session);
    }

    @Override
    public byte[] encryptData(KeyIndexData keyIndex, CryptoOperation pinBlockFormat,
                             byte[] cardNoOrAscii, byte[] pin, int pinLen) {
        // If run gives back null, the getEncryptedPin call throws NullPointerException.
        return ((PinResponse) run(new PinEncryptRequest(keyIndex, pinBlockFormat, cardNoOrAscii,
                pin, pinLen))).getEncryptedPin();
    }

    @Override
    public byte[] deriveKey(CryptoPurpose keyType, int macAlog, int workMode, byte[] workingKeyData) {
        // All four arguments go into the KeyLoadRequest unchanged, and the answer code and check
        // value are read from the same response.
        CheckValueResponse rsp = (CheckValueResponse) run(new KeyLoadRequest(keyType, macAlog, workMode, workingKeyData));
        String answerCode = rsp.getCheckValueText();
        // A null answer code throws NullPointerException here. The reversed comparison in
        // sendCommand reports a null code as a failed load instead.
        if (!answerCode.equals("00")) {
            // Error code -103 is also used by both failures in sendCommand.
            throw new DeviceRuntimeException(-103, "load working key failed: AnswerCode = " + answerCode);
        }
        // The check value is logged as hex at debug level and then returned as is.
        byte[] wk = rsp.getCheckValue();
        log.debug("load wk check:" + HexUtil.toHex(wk));
        return wk;
    }

    @Override
    public String getSerialNumber() {
        // No serial number is available, so callers must handle null.
        return null;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.EXTERNAL_PININPUT;
    }

    @Override
    public ReadResult readData(int wantReceiveLength, int timeout, TimeUnit timeoutTimeUnit, byte[] socketAddress) {
        // For example, 30 seconds becomes 30000 ms, which goes inside the request, while the local
        // wait is 33000 ms.
        long timeoutMillisLong = timeoutTimeUnit.toMillis(timeout);
        // The extra 3000 ms lets a reply sent when the request's own timeout ends still arrive
        // before the local wait gives up.
        KeyCheckMessage resp = (KeyCheckMessage) runWithTimeout(new ReceiveParamsMessage(wantReceiveLength, (int) timeoutMillisLong, socketAddress),
                timeoutMillisLong + 3000, TimeUnit.MILLISECONDS);
        // No reply is reported as null instead of an empty ReadResult.
        if (resp == null) {
            return null;
        }
        return new ReadResult(resp.getKeyInfo(), resp.getCheckData());
    }

    @Override
    public boolean isOpened() {
        // Always reports open, whether or not open has been called.
        return true;
    }

    @Override
    public byte[] decryptData(KeyIndexData keyIndex, CryptoOperation pinBlockFormat,
                                    byte[] cardNoOrAscii, byte[] pin, int pinLen) {
        // Same flow as encryptData, but the reply must be an EncryptedPinResponse.
        return ((EncryptedPinResponse) run(new EncryptPinRequest(keyIndex,
                pinBlockFormat, cardNoOrAscii, pin, pinLen)))
                .getEncryptedPin();
    }

    @Override
    public void open(BaudRate baudRate, DataBits dataBits,
                                Parity parity, StopBits stopBits) {
        // The serial settings are forwarded as they are, and the reply is discarded.
        run(new KeyDownloadRequest(baudRate, dataBits, parity, stopBits));
    }

    @Override
    public void close() {
        // The field is cleared before closing, so a second close finds null and does nothing.
        AbstractCloseableChannel request = this.pendingInput;
        if (request != null) {
            this.pendingInput = null;
            request.close();
        }
    }

    @Override
    public byte[] sendCommand(int mode, byte[] olddata) {
        // The wait is fixed at 5 seconds, whatever the data length.
        CheckValueMessage response = (CheckValueMessage) runWithTimeout(new DataLengthMessage(mode,
                olddata), 5, TimeUnit.SECONDS);
        // Unlike readData, a missing reply throws here instead of returning null.
        if (response == null) {
            throw new DeviceRuntimeException(-103, "load main key failed: no response");
        }
        String answerCode = response.getCheckValueText();
        // Any answer other than "00", for example "01", throws with that code in the message.
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103,
                    "load main key failed: AnswerCode = " + answerCode);
        }
        // The returned check value is logged as hex at debug level.
        byte[] mkCheck = response.getCheckValue();
        log.debug("load mk check:" + HexUtil.toHex(mkCheck));
        return mkCheck;
    }

    /**
     * Returns at once, and the outcome reaches the listener as a PinInputFinishEvent built by
     * ExternalResultConverter.
     */
    @Override
    public void inputPin(KeyIndexData keyIndex, KeyDerivationScheme keyDerivationScheme,
                                   PinBlockFormat pinBlockFormat, String accountNumberOrPinBlockTextDefaultValue, int accountNumberLength,
                                   byte[] amountText, boolean pinInputRequired, long timeout,
                                   TimeUnit timeoutTimeUnit, int pinpadType,
                                   DeviceEventListener listener) {
        final WorkingKeyRequest req;
        // toSeconds truncates, so 90000 ms gives 90 and 500 ms gives 0.
        int timeoutSeconds = (int) timeoutTimeUnit.toSeconds(timeout);

        req = new WorkingKeyRequest(keyIndex, keyDerivationScheme,
                pinBlockFormat, accountNumberOrPinBlockTextDefaultValue, accountNumberLength, amountText,
                pinInputRequired, timeoutSeconds, pinpadType);

        // The local wait runs 3 seconds longer than the timeout sent with the request.
        runAsyncWithTimeout(req, timeoutSeconds + 3, TimeUnit.SECONDS, listener, new ExternalResultConverter(this));
        // Set after submission, replacing any earlier pending request without closing it.
        this.pendingInput = req;
    }

    @Override
    public PinInputFinishEvent startPinInput(KeyIndexData keyIndex, KeyDerivationScheme keyDerivationScheme,
                                        PinBlockFormat pinBlockFormat, String accountNumberOrPinBlockTextDefaultValue, int accountNumberLength,
                                        byte[] amountText, boolean pinInputRequired, long timeout,
                                        TimeUnit timeoutTimeUnit, int pinpadType) {
        int timeoutSeconds = (int) timeoutTimeUnit.toSeconds(timeout);

        final WorkingKeyRequest req = new WorkingKeyRequest(keyIndex,
                keyDerivationScheme, pinBlockFormat, accountNumberOrPinBlockTextDefaultValue,
                accountNumberLength, amountText, pinInputRequired,
                timeoutSeconds, pinpadType);

        // Set before the blocking wait, so close can reach the request while this call is still
        // waiting.
        this.pendingInput = req;
        PinInputFinishEvent event;

        TransactionResult packet = runWithTimeout(req,
                timeoutSeconds + 3, TimeUnit.SECONDS);

        // No reply comes back as null, the same as the function-key case below, so the return
        // value cannot tell them apart.
        if (packet == null) {
            return null;
        }

        // Key notifications only have a meaning in the asynchronous path, where
        // ExternalResultConverter turns them into ENTER or BACKSPACE events.
        if (packet instanceof FunctionKeyResponse) {
            log.debug("not support notification using blocking method!");
            return null;
        }
        // Any other reply must be a PinEncryptResponse, otherwise the cast throws
        // ClassCastException.
        PinEncryptResponse pinEncryptResponse = (PinEncryptResponse) packet;
        // Cancelling gives an event built with no arguments, while success carries the encrypted
        // PIN length and ciphertext, with null as the third argument.
        if (cancelCode == pinEncryptResponse.getFunctionKey()) {
            log.debug("user cancel input:return code:"
                    + pinEncryptResponse.getFunctionKey());
            event = new PinInputFinishEvent();
        } else {
            event = new PinInputFinishEvent(pinEncryptResponse.getEncryptedPinLength(), pinEncryptResponse.getPinCiphertext(), null);
        }
        return event;
    }

    @Override
    public byte[] calculateMac(MacAlgorithm macCalculateType,
                               KeyIndexData keyIndex, byte[] olddata, int oldlen) {
        // The MAC comes from the MacKsnMessage reply to a KeyEncryptRequest built from all four
        // arguments.
        return ((MacKsnMessage) run(new KeyEncryptRequest(macCalculateType, keyIndex, olddata, oldlen))).getMac();
    }

}
