/*
 * Drives a pin pad over a DeviceSession: it builds request objects and sends them through the run,
 * runWithTimeout and runAsyncWithTimeout methods of its supertypes. PIN entry comes in three
 * forms. A keypad variant and a plain variant report through a listener, and a blocking variant
 * returns the event itself. Each form uses KeyboardSettings for the FIXED key derivation scheme
 * and PinEntryConfig for any other; the async forms pair that request with the callback class
 * written for its reply types. MAC calculation splits data longer than 1024 bytes into chained
 * block commands. The key, index, initialization and connection checks each turn any exception
 * from a KeySlot query into false.
 */
package com.newland.me.keyinput;

import com.newland.me.crypto.BlockPosition;
import com.newland.me.crypto.MacResult;
import com.newland.me.pinpad.EncryptedPinBlockResult;
import com.newland.me.crypto.FunctionKeyResult;
import com.newland.me.pinpad.FunctionKeyResult2;
import com.newland.me.pinpad.KeyLoadRequest;
import com.newland.me.pinpad.KeySlot;
import com.newland.me.pinpad.KeyboardSettings;
import com.newland.me.pinpad.KeyValueRecord;
import com.newland.me.pinpad.KeyboardLayoutRequest;
import com.newland.me.pinpad.PinEntryResult;
import com.newland.me.pinpad.PinEntryConfig;
import com.newland.me.pinpad.ReplyCheckValue;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

import java.util.concurrent.TimeUnit;

import device2.DeviceRuntimeException;

import crypto2.ByteArrayPair;
import crypto2.CardReaderType;
import crypto2.EnterKeyMode;
import crypto2.ExtendedSecurityModule;
import crypto2.KeyIndexData;
import crypto2.CryptoPurpose;
import crypto2.KeyDerivationScheme;
import crypto2.KeypadSettings;
import crypto2.DataMode;
import crypto2.KeyPayload;
import crypto2.PinBlockFormat;
import crypto2.PinInputFinishEvent;
import crypto2.PkResultCode;
import crypto2.KeyLoadType;
import crypto2.MacAlgorithm;

public class PinPadDevice extends SecurityModuleCommands implements
        ExtendedSecurityModule {
    // call return code indicating user has cancel the input
    private static final int CANCEL_CODE = 0x06;

    // the cancellable command running now (PIN entry), set before it is sent
    private volatile com.newland.mtypex.dispatch.AbstractCloseableChannel activeTask;
    // call return code indicating user swipe the card
    private static final int SWIPE_CODE = 0x0B;
    // call return code indicating user insert the IC card
    private static final int IC_CODE = 0x0C;
    /**
     * Largest number of data bytes carried by one MAC command; calculateMacPair splits longer data
     * into blocks of this size.
     */
    private static final int BLOCK_SIZE = 1024;

    /**
     * Package-visible so the callback classes can log user cancellations through their pin pad
     * reference.
     */
    com.newland.mtype.log.DeviceLogger logger =
            com.newland.mtype.log.DeviceLoggerFactory.getLogger(PinPadDevice.class);

    public PinPadDevice(DeviceSession deviceSession) {
        super(deviceSession);
    }

    /**
     * Starts a listener-based PIN entry whose events are PinInputSourceEvent, so besides key and
     * PIN block results it can report a card swipe or IC card insert.
     */
    @Override
    public void startPinInputWithKeypad(String message,
            KeyIndexData keyIndexData, KeyDerivationScheme scheme,
                                        PinBlockFormat pinBlockFormat,
                                        String acctSymbol, int pinLength, byte[] description,
            byte[] encryptExtra, EnterKeyMode enterKeyMode,
                                        long timeout, TimeUnit timeUnit,
                                        KeypadSettings keypadSettingsType,
            CardReaderType[] cardReaderTypes, DeviceEventListener listener) {
        // toSeconds truncates and the cast narrows to int. A timeout of 1500 ms gives the device 1
        // s and the receiver 4 s; anything under one second gives 0 and 3.
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        // set operation receiving timeout to 'timeoutSecond + 3';
        int receiveTimeout = timeoutSecond + 3;

        // Every PIN block format except UNUSE_ACCOUNT needs the account symbol, so a null one
        // fails with code -113 before any request is built.
        if (acctSymbol == null && pinBlockFormat != PinBlockFormat.UNUSE_ACCOUNT){
            throw new device2.DeviceRuntimeException(-113,
                    "startstandardPininput failed:acctSymbol is null");
        }

        com.newland.mtypex.dispatch.AbstractCloseableChannel channel;

        EventResultMapper callback;

        // FIXED gets KeyboardSettings with FixedCardPinCallback. Every other scheme, including
        // null, gets PinEntryConfig with DispersedCardPinCallback. The pairing matters because
        // each callback casts replies to the types its request returns.
        if (KeyDerivationScheme.FIXED.equals(
                scheme)) {
            // fixed key derivation scheme
            channel =
                    new com.newland.me.pinpad.KeyboardSettings(
                            keyIndexData, scheme,
                            pinBlockFormat, acctSymbol,
                            pinLength, encryptExtra,
                            enterKeyMode, message,
                            timeoutSecond, keypadSettingsType,
                            cardReaderTypes, description);

            callback = new FixedCardPinCallback(this);
        }
        else {
            channel =
                    new com.newland.me.pinpad.PinEntryConfig(
                            keyIndexData, scheme,
                            pinBlockFormat, acctSymbol,
                            pinLength, encryptExtra,
                            enterKeyMode, message,
                            timeoutSecond, keypadSettingsType,
                            cardReaderTypes, description);

            callback = new DispersedCardPinCallback(this);
        }

        // Waits receiveTimeout seconds, three more than the input timeout the device was given.
        runAsyncWithTimeout(channel, receiveTimeout, TimeUnit.SECONDS,
                listener, callback);
        activeTask = channel;
    }

    /**
     * Returns the MAC and KSN from the reply to the last command sent. Replies to earlier blocks
     * are overwritten and not used.
     */
    @Override
    public ByteArrayPair calculateMacPair(MacAlgorithm macAlgorithm,
            KeyDerivationScheme scheme, KeyIndexData keyIndexData, byte[] data,
            byte[] reserved) {
        /**
         * sometimes, the data to mac is too big to send to pos at one time,
         * so we divide the data into blocks of defaultBlockSize bytes, then send
         * each block one by one.
         */
        byte[] pending = data;
        MacResult macResult = null;
        com.newland.me.crypto.MacCommand macCommand = null;
        int defaultBlockSize = BLOCK_SIZE;

        // Data of up to 1024 bytes, or null, goes out as one ONLY_BLOCK command. For 2500 bytes,
        // FIRST_BLOCK sends 1024 leaving 1476, NEXT_BLOCK sends 1024 leaving 452, then LAST_BLOCK
        // sends 452 and pending is empty. For 2048 bytes, only FIRST_BLOCK and LAST_BLOCK are
        // sent.
        if (pending != null && pending.length > defaultBlockSize) {
            byte[] first;
            byte[] remains;

            // the first command carries the first block
            BlockPosition blockPosition = BlockPosition.FIRST_BLOCK;

            do {
                // The first pass is recognised only through blockPosition, which becomes
                // NEXT_BLOCK right after it.
                if (BlockPosition.FIRST_BLOCK == blockPosition) {
                    // divide the data bytes to 2 parts , the first block and
                    // the remains bytes
                    first = new byte[defaultBlockSize];
                    System.arraycopy(pending, 0, first, 0,
                            defaultBlockSize);
                    remains = new byte[pending.length
                            - defaultBlockSize];
                    System.arraycopy(pending, defaultBlockSize,
                            remains, 0, remains.length);
                    macCommand = new com.newland.me.crypto.MacCommand(
                            blockPosition, macAlgorithm, scheme, keyIndexData, first);
                    // pending now holds the bytes not yet sent; at least one byte remains,
                    // since the length exceeded 1024.
                    pending = remains;
                    blockPosition = BlockPosition.NEXT_BLOCK;
                } else if (pending.length <= defaultBlockSize) {
                    // the remains bytes form the last block
                    blockPosition = BlockPosition.LAST_BLOCK;
                    macCommand = new com.newland.me.crypto.MacCommand(
                            blockPosition, macAlgorithm, scheme, keyIndexData,
                            pending);
                    // Emptying pending is what ends the do-while once this last command has run.
                    pending = new byte[0];
                } else {
                    // divide the remains bytes to 2 parts , the next block and
                    // the remains bytes
                    first = new byte[defaultBlockSize];
                    System.arraycopy(pending, 0, first, 0,
                            defaultBlockSize);
                    remains = new byte[pending.length
                            - defaultBlockSize];
                    System.arraycopy(pending, defaultBlockSize,
                            remains, 0, remains.length);
                    macCommand = new com.newland.me.crypto.MacCommand(
                            blockPosition, macAlgorithm, scheme, keyIndexData, first);
                    // This branch only runs when more than 1024 bytes are pending, so at least one
                    // byte remains and another pass follows.
                    pending = remains;
                }
                // Blocks are sent one at a time and in order, each waiting for its reply; every
                // reply is cast to MacResult.
                macResult = (MacResult) run(macCommand);
            } while (pending.length > 0);
        } else {
            macCommand = new com.newland.me.crypto.MacCommand(
                    BlockPosition.ONLY_BLOCK, macAlgorithm, scheme, keyIndexData, data);
            macResult = (MacResult) run(macCommand);
        }

        // At least one command always runs on both paths, so macResult is set here.
        return new ByteArrayPair(macResult.getMac(), macResult.getKsn());
    }

    /**
     * Always uses DataMode.ENCRYPT; encryptDataWithMode sends the same request with a mode the
     * caller picks.
     */
    @Override
    public byte[] encryptData(CryptoPurpose cryptoPurpose, int keyIndex,
            int algorithmType, byte[] input, byte[] iv) {
        KeyLoadRequest command = new KeyLoadRequest(DataMode.ENCRYPT,
                cryptoPurpose, keyIndex, algorithmType, input,
                iv);
        ReplyCheckValue replyCheckValue = (ReplyCheckValue) run(command);
        String answerCode = replyCheckValue.getReplyCode();
        // Only reply code "00" is success. Any other code raises DeviceRuntimeException -103
        // naming the code, and the check value is returned only on success.
        if (!answerCode.equals("00")) {
            throw new DeviceRuntimeException(
                    -103,
                    "load working key failed: AnswerCode = " + answerCode);
        }
        return replyCheckValue.getCheckValue();
    }

    /**
     * Sends the payload in a KeyboardLayoutRequest and returns the key value bytes of the
     * KeyValueRecord reply; a reply of another type fails the cast.
     */
    @Override
    public byte[] processPayload(KeyPayload payload) {
        KeyboardLayoutRequest command = new KeyboardLayoutRequest(
                payload);
        return ((KeyValueRecord) run(command)).getKeyValueData();
    }

    /**
     * A type-four KeySlot query that completes without throwing counts as initialized. The reply
     * content is not inspected, and any exception, whatever its cause, yields false.
     */
    @Override
    public boolean isInitialized() {
        try {
            run(KeySlot.ofTypeFour());
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Same probe as isInitialized, using a type-five KeySlot query.
     */
    @Override
    public boolean isConnected() {
        try {
            run(KeySlot.ofTypeFive());
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Identical to encryptData except that the data mode comes from the caller, with the same "00"
     * reply check and -103 failure.
     */
    @Override
    public byte[] encryptDataWithMode(DataMode encrypt,
            CryptoPurpose cryptoPurpose, int keyIndex, int algorithmType, byte[] input,
            byte[] iv) {
        KeyLoadRequest command = new KeyLoadRequest(encrypt, cryptoPurpose,
                keyIndex, algorithmType, input, iv);
        ReplyCheckValue replyCheckValue = (ReplyCheckValue) run(command);
        String answerCode = replyCheckValue.getReplyCode();
        if (!answerCode.equals("00")) {
            throw new DeviceRuntimeException(
                    -103,
                    "load working key failed: AnswerCode = " + answerCode);
        }
        return replyCheckValue.getCheckValue();
    }

    /**
     * Wraps the raw bytes in a KeyPayload and takes the same path as processPayload.
     */
    @Override
    public byte[] processRawPayload(byte[] data) {
        KeyboardLayoutRequest command = new KeyboardLayoutRequest(
                new KeyPayload(data));
        return ((KeyValueRecord) run(command)).getKeyValueData();
    }

    /**
     * Success of the slot query for this purpose and index means the key is present. Any exception
     * means absent, so a communication failure also reads as no key.
     */
    @Override
    public boolean hasKey(CryptoPurpose cryptoPurpose, int keyIndex) {
        try {
            run(KeySlot.ofUsageAndIndex(cryptoPurpose, keyIndex));
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Blocking PIN entry that waits up to the input timeout plus three seconds. It returns null
     * for no reply, a key notification or a cancel, and otherwise a PinInputFinishEvent with
     * length, block and KSN.
     */
    @Override
    public PinInputFinishEvent startPinInput(KeyIndexData keyIndexData,
                                             KeyDerivationScheme scheme, PinBlockFormat pinBlockFormat,
                                             String acctSymbol, int pinLength, byte[] encryptExtra,
            boolean fixedLength, String message, long timeout, TimeUnit timeUnit) {
        PinInputFinishEvent payload;
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        // set operation receiving timeout to 'timeoutSecond + 3';
        int receiveTimeout = timeoutSecond + 3;

        // fixedLength true selects ENABLE_ENTER and false selects DISABLE_ENTER; keypad settings,
        // card reader types and description are passed as null.
        if (KeyDerivationScheme.FIXED.equals(
                scheme)) {
            // fixed key derivation scheme
            KeyboardSettings channel =
                    new KeyboardSettings(keyIndexData,
                            scheme, pinBlockFormat,
                            acctSymbol, pinLength, encryptExtra,
                            fixedLength ? EnterKeyMode.ENABLE_ENTER
                                    : EnterKeyMode.DISABLE_ENTER, message,
                            timeoutSecond, null, null,
                            null);
            // Stored before the blocking call, so the running request is held while the entry is
            // still in progress.
            activeTask = channel;
            // this command won't return immediately...
            TransactionResult outcome =
                    runWithTimeout(channel, receiveTimeout,
                            TimeUnit.SECONDS);

            if (null == outcome) {
                return null;
            }

            // A blocking call has no way to hand over intermediate key presses, so a notification
            // ends it with null and is only logged.
            if (outcome instanceof FunctionKeyResult2) {
                logger.debug("not support notification using blocking method!");
                return null;
            }

            // this is the case the method returned.
            EncryptedPinBlockResult pinBlockResult =
                    (EncryptedPinBlockResult) outcome;

            // A cancel returns null here, whereas the async callbacks send an empty event.
            if (CANCEL_CODE == pinBlockResult.getFunctionKey()) {
                logger.debug("user cancel input:return code:" +
                        pinBlockResult.getFunctionKey());
                return null;
            }

            payload = new PinInputFinishEvent(
                    pinBlockResult.getEncryptedPinLength(),
                    pinBlockResult.getEncryptedPinBlock(),
                    pinBlockResult.getKsn());
        }
        else {
            // dispersed derivation scheme
            PinEntryConfig channel = new PinEntryConfig(
                    keyIndexData, scheme, pinBlockFormat,
                    acctSymbol, pinLength, encryptExtra,
                    fixedLength ? EnterKeyMode.ENABLE_ENTER
                            : EnterKeyMode.DISABLE_ENTER,
                    message, timeoutSecond, null, null, null);

            // Stored before the blocking call, as on the FIXED path.
            activeTask = channel;
            TransactionResult outcome =
                    runWithTimeout(channel, receiveTimeout,
                            TimeUnit.SECONDS);

            if (null == outcome) {
                return null;
            }

            // The dispersed request reports keys as FunctionKeyResult and finishes with
            // PinEntryResult, not the FunctionKeyResult2 and EncryptedPinBlockResult of the FIXED
            // path.
            if (outcome instanceof FunctionKeyResult) {
                logger.debug("not support notification using blocking method!");
                return null;
            }

            // this is the case the method returned.
            PinEntryResult pinEntryResult = (PinEntryResult) outcome;

            if (CANCEL_CODE == pinEntryResult.getFunctionKey()) {
                logger.debug("user cancel input:return code:" +
                        pinEntryResult.getFunctionKey());
                return null;
            }

            payload = new PinInputFinishEvent(
                    pinEntryResult.getPinLength(),
                    pinEntryResult.getEncryptedPinBlock(),
                    pinEntryResult.getKsn());
        }
        return payload;
    }

    /**
     * Always throws UnsupportedOperationException; none of its arguments are read.
     */
    @Override
    public PkResultCode loadKey(KeyLoadType keyLoadType, int index, String pin,
            byte[] fromDeviceMasterKeySymbol,
            byte[] fromDeviceWorkingKeyIndex, byte[] signatureData,
            byte[] timestamp) {
        throw new UnsupportedOperationException("not support this method yet!");
    }

    /**
     * Listener-based counterpart of startPinInput. It uses the same request choice, timeouts and
     * ENTER mode mapping. FixedPinCallback or DispersedPinCallback turn replies, including ENTER,
     * BACKSPACE and cancels, into PinInputFinishEvent.
     */
    @Override
    public void startPinInputAsync(KeyIndexData keyIndexData,
                                   KeyDerivationScheme scheme, PinBlockFormat pinBlockFormat,
                                   String acctSymbol, int pinLength, byte[] encryptExtra,
            boolean fixedLength, String message, long inputTimeout, TimeUnit inputTimeUnit,
            DeviceEventListener listener) {
        int timeoutSecond = (int) inputTimeUnit.toSeconds(inputTimeout);
        // set operation receiving timeout to 'timeoutSecond + 3';
        int receiveTimeout = timeoutSecond + 3;

        com.newland.mtypex.dispatch.AbstractCloseableChannel channel;
        EventResultMapper callback;

        if (KeyDerivationScheme.FIXED.equals(
                scheme)) {
            channel =
                    new com.newland.me.pinpad.KeyboardSettings(
                            keyIndexData, scheme,
                            pinBlockFormat, acctSymbol,
                            pinLength, encryptExtra,
                            fixedLength ? EnterKeyMode.ENABLE_ENTER
                                    : EnterKeyMode.DISABLE_ENTER,
                            message, timeoutSecond, null,
                            null, null);

            callback = new FixedPinCallback(this);
        } else {
            channel =
                    new com.newland.me.pinpad.PinEntryConfig(
                            keyIndexData, scheme,
                            pinBlockFormat, acctSymbol,
                            pinLength, encryptExtra,
                            fixedLength ? EnterKeyMode.ENABLE_ENTER
                                    : EnterKeyMode.DISABLE_ENTER,
                            message, timeoutSecond, null,
                            null, null);

            callback = new DispersedPinCallback(this);
        }

        runAsyncWithTimeout(channel, receiveTimeout, TimeUnit.SECONDS,
                listener, callback);
        activeTask = channel;

    }

    /**
     * An index counts as valid when its KeySlot query completes without throwing; any exception
     * yields false.
     */
    @Override
    public boolean isKeyIndexValid(int keyIndex) {
        try {
            run(KeySlot.ofIndex(keyIndex));
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
