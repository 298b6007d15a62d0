/*
 * Turns key-loading, MAC, cipher and PIN calls of the SecurityModule interface into device command
 * objects, runs each through the inherited run or runWithTimeout helpers, and unpacks the typed
 * response. Most of these calls treat any answer code other than "00" as failure and throw
 * DeviceRuntimeException with code -103, while loadKey and injectKey return the device status and
 * let the caller judge it. Both PIN entry methods store their running command in the channel
 * field, and reset closes whatever is stored there. Blocking PIN entry returns null for no result,
 * a function-key result or a cancel.
 */
package com.newland.me.keyinput;

import com.newland.me.crypto.DataEncryptCommand;
import com.newland.me.crypto.EncryptedPinResult;
import com.newland.me.crypto.KekLoadData;
import com.newland.me.crypto.KeyLoadData;
import com.newland.me.crypto.KeyLoadResponse;
import com.newland.me.crypto.MacCommand;
import com.newland.me.crypto.MacResult;
import com.newland.me.crypto.PinBlockResult;
import com.newland.me.crypto.PinEntryCommand;
import com.newland.me.crypto.FunctionKeyResult;
import com.newland.me.crypto.PinInputParams;
import com.newland.me.crypto.PinResponseData;
import com.newland.me.crypto.ResponseCodeData;
import com.newland.me.crypto.ResponseInfo;
import com.newland.me.crypto.ResponseStatusData;
import com.newland.me.crypto.RsaPublicKeyData;
import com.newland.me.crypto.WorkingKeyLoadData;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.protocol.TransactionResult;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.util.HexUtil;
import device2.DeviceRuntimeException;
import device2.DeviceType;

import crypto2.ByteArrayPair;
import crypto2.CipherConfig;
import crypto2.CipherMode;
import crypto2.CryptoOperation;
import crypto2.CryptoPurpose;
import crypto2.KeyBlockType;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.KeyLoadType;
import crypto2.KeyOperationResult;
import crypto2.KeyType;
import crypto2.MacAlgorithm;
import crypto2.MutableByteArrayPair;
import crypto2.PinBlockFormat;
import crypto2.PinInputFinishEvent;
import crypto2.PkResultCode;
import crypto2.SecurityModule;

public class SecurityModuleCommands
extends AbstractDeviceModule
implements SecurityModule {
    private static final int BUFFER_SIZE = 1024;
    /**
     * The PIN-entry command in progress. It is set only by the two PIN input methods and cleared
     * only by reset; the other commands are run without being stored.
     */
    protected AbstractCloseableChannel channel;
    /**
     * Function-key value in a PinBlockResult that startPinInput reads as the user cancelling, so
     * it returns null instead of an event.
     */
    private static final int CANCEL_CODE = 6;
    DeviceLogger log = DeviceLoggerFactory.getLogger(SecurityModuleCommands.class);

    public SecurityModuleCommands(DeviceSession deviceSession) {
        super(deviceSession);
    }

    /**
     * Sends a WorkingKeyLoadData command that loads a working key under the given master key
     * index. It returns the check value the device reports for the loaded key. An answer code
     * other than "00" throws DeviceRuntimeException -103.
     */
    @Override
    public byte[] encryptData(CryptoPurpose cryptoPurpose, int masterKeyIndex, int workingKeyIndex, byte[] key, byte[] checkValue) {
        String answerCode;
        KeyLoadResponse keyLoadResponse = (KeyLoadResponse)this.run(new WorkingKeyLoadData(cryptoPurpose, masterKeyIndex, workingKeyIndex, key, checkValue));
        // The code is kept in answerCode while it is tested so the exception message can include
        // it.
        if (!(answerCode = keyLoadResponse.getResponseCode()).equals("00")) {
            throw new DeviceRuntimeException(-103, "load working key failed: AnswerCode = " + answerCode);
        }
        byte[] deviceCheckValue = keyLoadResponse.getCheckValue();
        this.log.debug("load wk check:" + HexUtil.toHex(deviceCheckValue));
        return deviceCheckValue;
    }

    /**
     * Always returns null; no serial number is read from the device here.
     */
    @Override
    public String getSerialNumber() {
        return null;
    }

    /**
     * Reports this module as the common PIN-input device type.
     */
    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_PININPUT;
    }

    /**
     * Loads an RSA public key from its modulus and exponent. No answer code is checked: the
     * device's status is returned as is, or null when run returns no response.
     */
    @Override
    public PkResultCode loadKey(KeyLoadType keyLoadType, int keyIndex, String keyLength, byte[] modulus, byte[] exponent, byte[] masterKeyIndex, byte[] mac) {
        ResponseStatusData responseStatusData = (ResponseStatusData)this.run(new RsaPublicKeyData(keyLoadType, keyIndex, keyLength, modulus, exponent, masterKeyIndex, mac));
        if (responseStatusData != null) {
            return responseStatusData.getResponseStatus();
        }
        return null;
    }

    /**
     * Always reports false, whether or not a PIN command is held in channel.
     */
    @Override
    public boolean isOpened() {
        return false;
    }

    /**
     * Runs a MacCommand over macData. A non-"00" answer throws -103. On success the result is
     * converted by toVerifyRequest into the returned pair.
     */
    @Override
    public ByteArrayPair calculateMac(MacAlgorithm macAlgorithm, KeyDerivationScheme keyDerivationScheme, KeyIndexData keyIndexData, byte[] macData) {
        MacResult macResult = (MacResult)this.run(new MacCommand(macAlgorithm, keyDerivationScheme, keyIndexData, macData));
        String answerCode = macResult.getAnswerCode();
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103, "calcMac failed: AnswerCode = " + answerCode);
        }
        return macResult.toVerifyRequest();
    }

    /**
     * The caller's CryptoOperation goes straight into the command, so the device direction is
     * chosen by the argument, not by this method. decryptLegacy sends exactly the same command and
     * differs only in its error message.
     */
    @Override
    public byte[] encryptLegacy(KeyIndexData keyIndexData, CryptoOperation cryptoOperation, byte[] rawData, byte[] iv) {
        EncryptedPinResult encryptedPinResult = (EncryptedPinResult)this.run(new DataEncryptCommand(keyIndexData, cryptoOperation, rawData, iv));
        String answerCode = encryptedPinResult.getAnswerCode();
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103, "decrypt failed: AnswerCode = " + answerCode);
        }
        return encryptedPinResult.getEncryptedPin();
    }

    /**
     * Does nothing when no PIN command is held. The field is cleared before close is called, so a
     * later reset or PIN entry never finds the closed command.
     */
    @Override
    public void reset() {
        // Reading the field once means the null test and the close act on the same object even if
        // channel is reassigned meanwhile.
        AbstractCloseableChannel task = this.channel;
        if (task != null) {
            this.channel = null;
            task.close();
        }
    }

    /**
     * Builds a one-byte mode from the config. The low bits are 2 for ECB and 1 for every other
     * cipher mode. The high nibble is 0x00, 0x10, 0x20 or 0x30 for STANDARD, HANYIN,
     * DOUBLE_DISPERSE or UMS. For example, ECB with UMS gives 2 | 0x30 = 0x32. A null config or an
     * unlisted dispersion mode throws IllegalArgumentException before anything is sent.
     */
    @Override
    public byte[] encryptWithConfig(CipherConfig cipherConfig, KeyIndexData keyIndexData, byte[] rawData, byte[] iv) {
        int mode;
        int modeBits;
        if (cipherConfig == null) {
            throw new IllegalArgumentException("Encryption algorithm cannot be empty!");
        }
        // low bits select the cipher mode, the high nibble the dispersion algorithm
        if (cipherConfig.getCipherMode() == CipherMode.ECB) {
            modeBits = 2;
            switch (cipherConfig.getDispersionMode()) {
                case STANDARD: {
                    mode = modeBits | 0x0;
                    break;
                }
                case HANYIN: {
                    mode = modeBits | 0x10;
                    break;
                }
                case DOUBLE_DISPERSE: {
                    mode = modeBits | 0x20;
                    break;
                }
                case UMS: {
                    mode = modeBits | 0x30;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("not support this encryption algorithm!");
                }
            }
        } else {
            // Any cipher mode other than ECB lands here, giving for example 1 | 0x20 = 0x21 for
            // DOUBLE_DISPERSE.
            modeBits = 1;
            switch (cipherConfig.getDispersionMode()) {
                case STANDARD: {
                    mode = modeBits | 0x0;
                    break;
                }
                case HANYIN: {
                    mode = modeBits | 0x10;
                    break;
                }
                case DOUBLE_DISPERSE: {
                    mode = modeBits | 0x20;
                    break;
                }
                case UMS: {
                    mode = modeBits | 0x30;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("not support this encryption algorithm!");
                }
            }
        }
        // The largest mode built is 0x33, so the byte cast loses no bits.
        EncryptedPinResult encryptedPinResult = (EncryptedPinResult)this.run(new DataEncryptCommand(keyIndexData, (byte)mode, rawData, iv));
        String answerCode = encryptedPinResult.getAnswerCode();
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103, "encrypt failed: AnswerCode = " + answerCode);
        }
        return encryptedPinResult.getEncryptedPin();
    }

    /**
     * Loads a key together with its KSN. The device's response code is converted by toResult
     * without a "00" check, and null is returned when run gives no response.
     */
    @Override
    public KeyOperationResult injectKey(KeyType keyType, int ksnIndex, byte[] ksnPlain, byte[] initialKeyData, int masterKeyIndex, byte[] checkValue) {
        ResponseCodeData responseCodeData = (ResponseCodeData)this.run(new KeyLoadData(keyType, ksnIndex, ksnPlain, initialKeyData, masterKeyIndex, checkValue));
        if (responseCodeData != null) {
            return responseCodeData.toResult();
        }
        return null;
    }

    /**
     * The device receives the timeout as whole seconds, while the host waits three seconds longer.
     * For example, 2500 MILLISECONDS becomes 2 s on the device and a 5 s wait here, because
     * toSeconds truncates.
     */
    @Override
    public PinInputFinishEvent startPinInput(KeyIndexData keyIndexData, KeyDerivationScheme keyDerivationScheme, PinBlockFormat pinBlockFormat, String account, int maxPinLength, byte[] encryptExtra, boolean enterEnabled, String displayText, long timeout, TimeUnit timeUnit) {
        int seconds = (int)timeUnit.toSeconds(timeout);
        // The command is stored before the blocking run so reset can close it while this call is
        // still waiting.
        this.channel = new PinEntryCommand(keyIndexData, keyDerivationScheme, pinBlockFormat, account, maxPinLength, encryptExtra, enterEnabled, displayText, seconds);
        TransactionResult transactionResult = this.runWithTimeout(this.channel, seconds + 3, TimeUnit.SECONDS);
        if (transactionResult == null) {
            return null;
        }
        // A function-key notification cannot be delivered through this blocking return; it is
        // logged and dropped as null.
        if (transactionResult instanceof FunctionKeyResult) {
            this.log.debug("not support notification using blocking method!");
            return null;
        }
        PinBlockResult pinBlockResult = (PinBlockResult)transactionResult;
        // Any function-key value other than 6 is taken as a finished entry. The PIN length, block
        // and KSN are wrapped into the returned event.
        if (CANCEL_CODE == pinBlockResult.getFunctionKey()) {
            this.log.debug("user cancel input:return code:" + pinBlockResult.getFunctionKey());
            return null;
        }
        return new PinInputFinishEvent(pinBlockResult.getPinLength(), pinBlockResult.getPinBlock(), pinBlockResult.getKsn());
    }

    @Override
    public byte[] decryptLegacy(KeyIndexData keyIndexData, CryptoOperation cryptoOperation, byte[] rawData, byte[] iv) {
        EncryptedPinResult encryptedPinResult = (EncryptedPinResult)this.run(new DataEncryptCommand(keyIndexData, cryptoOperation, rawData, iv));
        String answerCode = encryptedPinResult.getAnswerCode();
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103, "encrypt failed: AnswerCode = " + answerCode);
        }
        return encryptedPinResult.getEncryptedPin();
    }

    /**
     * Uses the same command and the same three-second host margin as startPinInput, but returns at
     * once. The listener receives the outcome, and a ResponseCallback bound to this module handles
     * the response. The command is stored in channel only after the asynchronous run has been
     * started.
     */
    @Override
    public void startPinInputAsync(KeyIndexData keyIndexData, KeyDerivationScheme keyDerivationScheme, PinBlockFormat pinBlockFormat, String account, int maxPinLength, byte[] encryptExtra, boolean enterEnabled, String displayText, long timeout, TimeUnit timeUnit, DeviceEventListener listener) {
        int seconds = (int)timeUnit.toSeconds(timeout);
        PinEntryCommand pinEntryCommand = new PinEntryCommand(keyIndexData, keyDerivationScheme, pinBlockFormat, account, maxPinLength, encryptExtra, enterEnabled, displayText, seconds);
        this.runAsyncWithTimeout(pinEntryCommand, seconds + 3, TimeUnit.SECONDS, listener, new ResponseCallback(this));
        this.channel = pinEntryCommand;
    }

    /**
     * Sends KekLoadData with a fixed five-second limit, whatever the caller's other timeouts. A
     * non-"00" code throws -103; otherwise the device check value is logged in hex and returned.
     */
    @Override
    public byte[] exportKeyBlock(KeyBlockType keyBlockType, int masterKeyIndex, byte[] keyData, byte[] checkValue, int transportKeyIndex) {
        ResponseInfo responseInfo = (ResponseInfo)this.runWithTimeout(new KekLoadData(keyBlockType, masterKeyIndex, keyData, checkValue, transportKeyIndex), 5L, TimeUnit.SECONDS);
        String answerCode = responseInfo.getResponseCode();
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103, "load main key failed: AnswerCode = " + answerCode);
        }
        byte[] deviceCheckValue = responseInfo.getCheckValue();
        this.log.debug("load mk check:" + HexUtil.toHex(deviceCheckValue));
        return deviceCheckValue;
    }

    /**
     * Uses the same mode layout as encryptWithConfig but with low bits 4 for ECB and 3 otherwise,
     * so values 1 to 4 together tell encrypt from decrypt and ECB from the rest. For example, a
     * non-ECB mode with HANYIN gives 3 | 0x10 = 0x13.
     */
    @Override
    public byte[] decryptWithConfig(CipherConfig cipherConfig, KeyIndexData keyIndexData, byte[] rawData, byte[] iv) {
        int mode;
        int modeBits;
        if (cipherConfig == null) {
            throw new IllegalArgumentException("Encryption algorithm cannot be empty!");
        }
        // low bits select the cipher mode, the high nibble the dispersion algorithm
        if (cipherConfig.getCipherMode() == CipherMode.ECB) {
            modeBits = 4;
            switch (cipherConfig.getDispersionMode()) {
                case STANDARD: {
                    mode = modeBits | 0x0;
                    break;
                }
                case HANYIN: {
                    mode = modeBits | 0x10;
                    break;
                }
                case DOUBLE_DISPERSE: {
                    mode = modeBits | 0x20;
                    break;
                }
                case UMS: {
                    mode = modeBits | 0x30;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("not support this encryption algorithm!");
                }
            }
        } else {
            modeBits = 3;
            switch (cipherConfig.getDispersionMode()) {
                case STANDARD: {
                    mode = modeBits | 0x0;
                    break;
                }
                case HANYIN: {
                    mode = modeBits | 0x10;
                    break;
                }
                case DOUBLE_DISPERSE: {
                    mode = modeBits | 0x20;
                    break;
                }
                case UMS: {
                    mode = modeBits | 0x30;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("not support this encryption algorithm!");
                }
            }
        }
        EncryptedPinResult encryptedPinResult = (EncryptedPinResult)this.run(new DataEncryptCommand(keyIndexData, (byte)mode, rawData, iv));
        String answerCode = encryptedPinResult.getAnswerCode();
        if (!"00".equals(answerCode)) {
            throw new DeviceRuntimeException(-103, "encrypt failed: AnswerCode = " + answerCode);
        }
        return encryptedPinResult.getEncryptedPin();
    }

    /**
     * Builds a PIN block from PIN bytes supplied by the caller, not from keypad entry. It succeeds
     * only when the status is exactly the single byte 0. A null, longer or different status fails
     * Arrays.equals, and null is returned. On success the encrypted block and KSN come back as a
     * pair.
     */
    @Override
    public MutableByteArrayPair generatePinBlock(KeyIndexData keyIndexData, KeyDerivationScheme keyDerivationScheme, PinBlockFormat pinBlockFormat, String account, byte[] pinInput) {
        PinResponseData pinResponseData = (PinResponseData)this.run(new PinInputParams(keyIndexData, keyDerivationScheme, pinBlockFormat, account, pinInput));
        if (Arrays.equals(new byte[]{0}, pinResponseData.getCardResponseStatus())) {
            byte[] pinBlock = pinResponseData.getEncryptedPinBlock();
            byte[] ksn = pinResponseData.getKsn();
            return new MutableByteArrayPair(pinBlock, ksn);
        }
        return null;
    }
}
