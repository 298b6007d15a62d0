package signature;

/**
 * Product identifiers (two bytes) the terminal reports for each model.
 */
public final class ModelSignatures {

    public static final byte[] me30Signature = {0x00, 0x01};
    public static final byte[] me31Signature = {0x00, 0x02};
    public static final byte[] me11Signature = {0x00, 0x03};
    public static final byte[] im81Signature = {0x00, 0x04};
    public static final byte[] me30cSignature = {0x00, 0x05};
    public static final byte[] me30sSignature = {0x00, 0x06};
    public static final byte[] me31NewSignature = {0x00, 0x07};
    public static final byte[] me15Signature = {0x00, 0x08};
    public static final byte[] n900Signature = {0x00, 0x09};

    private ModelSignatures() {
    }
}
