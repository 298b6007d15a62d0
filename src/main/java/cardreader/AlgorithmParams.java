package cardreader;

import crypto2.KeyDerivationScheme;

/**
 * Key management the reader uses to encrypt track data: scheme, key version and key material.
 */
public class AlgorithmParams {

    private final KeyDerivationScheme keyManageType;
    private final int keyVersion;
    private final byte[] keyPayload;
    private final byte[] keyChecksum;
    private final int keyFlags;
    private final byte[] keyExtra;

    public AlgorithmParams(KeyDerivationScheme keyManageType) {
        this(keyManageType, 0, new byte[0], new byte[0], 0, new byte[0]);
    }

    public AlgorithmParams(KeyDerivationScheme keyManageType, int keyVersion, byte[] keyPayload, byte[] keyChecksum, int keyFlags, byte[] keyExtra) {
        this.keyManageType = keyManageType;
        this.keyVersion = keyVersion;
        this.keyPayload = keyPayload;
        this.keyChecksum = keyChecksum;
        this.keyFlags = keyFlags;
        this.keyExtra = keyExtra;
    }

    public KeyDerivationScheme getKeyManageType() {
        return keyManageType;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public byte[] getKeyPayload() {
        return keyPayload;
    }

    public byte[] getKeyChecksum() {
        return keyChecksum;
    }

    public int getKeyFlags() {
        return keyFlags;
    }

    public byte[] getKeyExtra() {
        return keyExtra;
    }
}
