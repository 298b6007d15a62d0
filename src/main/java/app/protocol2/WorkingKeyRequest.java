/*
 * Outgoing command 0x1a 0x11 that asks the device for PIN entry under a working key. The
 * annotation names FunctionKeyResponse as the intermediate reply and PinEncryptResponse as the
 * final reply. Unlike the other commands it extends AbstractCloseableChannel and supplies its own
 * DeviceRequest through getChannel. The constructor turns KeyIndexData into an index and an
 * optional key, and turns the account string into bytes according to the PIN block format; it
 * rejects any other format. Ten fields carry indexes 0 to 9, and workKey is declared last but has
 * index 4.
 */
package app.protocol2;

import app.util.EmvUtils;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.PinBlockFormat;
import device2.DeviceRuntimeException;
import request.DefaultDeviceRequest;
import serializer.BooleanSerializer;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.PinBlockFormatSerializer;

/**
 * Request PIN entry under a working key.
 */
@InstructionCommand(code = {0x1a, 0x11}, response = PinEncryptResponse.class, intermediateResponse = FunctionKeyResponse.class)
public class WorkingKeyRequest extends AbstractCloseableChannel {

    @InstructionField(name = "\u5de5\u4f5c\u5bc6\u94a5\u7d22\u5f15", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int workKeyIndex;

    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeListSpec.class)
    private KeyDerivationScheme keyType;

    @InstructionField(name = "\u4e3b\u8d26\u53f7\u6307\u793a\u4f4d", index = 2, maxLength = 1, minLength = 1, serializer = PinBlockFormatSerializer.class)
    private PinBlockFormat accountInputType;

    // Declared as exactly 20 bytes, right-aligned, with padding value 70 for shorter input.
    @InstructionField(name = "\u4e3b\u8d26\u53f7/\u4e3b\u8d26\u53f7\u54c8\u5e0c\u503c", index = 3, maxLength = 20, minLength = 20, padding = 70, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] accountHash;

    @InstructionField(name = "\u8f93\u5165\u5bc6\u7801\u7684\u6700\u5927\u957f\u5ea6", index = 5, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int maxPinLength;

    // Fixed at ten bytes and right-aligned; the constructor stores the caller's array without
    // checking its length.
    @InstructionField(name = "", index = 6, maxLength = 10, minLength = 10, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] enterKeyData;

    @InstructionField(name = "\u662f\u5426\u542f\u7528\u56de\u8f66\u952e", index = 7, maxLength = 1, minLength = 1, serializer = BooleanSerializer.class)
    private boolean enterKeyEnabled;

    @InstructionField(name = "", index = 8, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int reservedA;

    @InstructionField(name = "", index = 9, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int reservedB;

    @InstructionField(name = "", index = 4, maxLength = 0x18, serializer = ByteArraySerializer.class)
    private byte[] workKey;

    public WorkingKeyRequest(KeyIndexData keyIndexData, KeyDerivationScheme keyType, PinBlockFormat accountInputType, String account, int maxPinLength, byte[] enterKeyData, boolean enterKeyEnabled, int reservedA, int reservedB) {
        // Both branches take the index. workKey is the payload when one is present, and otherwise
        // an empty array rather than null.
        if (keyIndexData.isPayloadPresent()) {
            this.workKeyIndex = keyIndexData.getIndex();
            this.workKey = keyIndexData.getPayload();
        } else {
            this.workKeyIndex = keyIndexData.getIndex();
            this.workKey = new byte[0];
        }
        this.keyType = keyType;
        this.accountInputType = accountInputType;
        // The format is compared by reference, so a null format fails both tests and reaches the
        // exception. For example, USE_ACCOUNT with account "12345678" stores eight bytes through
        // the platform default charset. USE_ACCT_HASH stores whatever EmvUtils.accountHash
        // returns. A null account with USE_ACCOUNT throws NullPointerException from getBytes.
        if (accountInputType == PinBlockFormat.USE_ACCOUNT) {
            this.accountHash = account.getBytes();
        } else if (accountInputType == PinBlockFormat.USE_ACCT_HASH) {
            this.accountHash = EmvUtils.accountHash(account);
        } else {
            // Thrown with code -100 before maxPinLength and the later fields are set.
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPinLength = maxPinLength;
        this.enterKeyData = enterKeyData;
        this.enterKeyEnabled = enterKeyEnabled;
        this.reservedA = reservedA;
        this.reservedB = reservedB;
    }

    // Builds a new DefaultDeviceRequest on each call; nothing is cached.
    @Override
    public DeviceRequest getChannel() {
        return new DefaultDeviceRequest();
    }
}
