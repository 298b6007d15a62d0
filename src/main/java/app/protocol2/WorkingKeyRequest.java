package app.protocol2;

import app.util.EmvUtils;
import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.h_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.l_2;
import com.newland.mtypex.dispatch.a_2;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.PinBlockFormat;
import device2.DeviceRuntimeException;
import handler.PinInputHandler;
import serializer.BooleanSerializer;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.PinBlockFormatSerializer;

/**
 * Request PIN entry under a working key.
 */
@e_2(a = {0x1a, 0x11}, b = PinEncryptResponse.class, c = FunctionKeyResponse.class)
public class WorkingKeyRequest extends a_2 {

    @k_2(a = "\u5de5\u4f5c\u5bc6\u94a5\u7d22\u5f15", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int workKeyIndex;

    @k_2(a = "", b = 1, d = 1, e = 1, h = KeyTypeListSpec.class)
    private KeyDerivationScheme keyType;

    @k_2(a = "\u4e3b\u8d26\u53f7\u6307\u793a\u4f4d", b = 2, d = 1, e = 1, h = PinBlockFormatSerializer.class)
    private PinBlockFormat accountInputType;

    @k_2(a = "\u4e3b\u8d26\u53f7/\u4e3b\u8d26\u53f7\u54c8\u5e0c\u503c", b = 3, d = 20, e = 20, f = 70, g = l_2.RIGHT, h = ByteArraySerializer.class)
    private byte[] accountHash;

    @k_2(a = "\u8f93\u5165\u5bc6\u7801\u7684\u6700\u5927\u957f\u5ea6", b = 5, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int maxPinLength;

    @k_2(a = "", b = 6, d = 10, e = 10, g = l_2.RIGHT, h = ByteArraySerializer.class)
    private byte[] enterKeyData;

    @k_2(a = "\u662f\u5426\u542f\u7528\u56de\u8f66\u952e", b = 7, d = 1, e = 1, h = BooleanSerializer.class)
    private boolean enterKeyEnabled;

    @k_2(a = "", b = 8, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int reservedA;

    @k_2(a = "", b = 9, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int reservedB;

    @k_2(a = "", b = 4, d = 0x18, h = ByteArraySerializer.class)
    private byte[] workKey;

    public WorkingKeyRequest(KeyIndexData keyIndexData, KeyDerivationScheme keyType, PinBlockFormat accountInputType, String account, int maxPinLength, byte[] enterKeyData, boolean enterKeyEnabled, int reservedA, int reservedB) {
        if (keyIndexData.isPayloadPresent()) {
            this.workKeyIndex = keyIndexData.getIndex();
            this.workKey = keyIndexData.getPayload();
        } else {
            this.workKeyIndex = keyIndexData.getIndex();
            this.workKey = new byte[0];
        }
        this.keyType = keyType;
        this.accountInputType = accountInputType;
        if (accountInputType == PinBlockFormat.USE_ACCOUNT) {
            this.accountHash = account.getBytes();
        } else if (accountInputType == PinBlockFormat.USE_ACCT_HASH) {
            this.accountHash = EmvUtils.accountHash(account);
        } else {
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPinLength = maxPinLength;
        this.enterKeyData = enterKeyData;
        this.enterKeyEnabled = enterKeyEnabled;
        this.reservedA = reservedA;
        this.reservedB = reservedB;
    }

    @Override
    public h_2 a() {
        return new PinInputHandler();
    }
}
