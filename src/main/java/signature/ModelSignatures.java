package signature;

import java.nio.charset.StandardCharsets;

/**
 * Product identifiers the terminal reports for each model: the model name in ASCII.
 */
public final class ModelSignatures {

    public static final byte[] me30Signature = id("ME30");
    public static final byte[] me31Signature = id("ME31");
    public static final byte[] me11Signature = id("ME11");
    public static final byte[] im81Signature = id("IM81");
    public static final byte[] me30cSignature = id("ME30C");
    public static final byte[] me30sSignature = id("ME30S");
    public static final byte[] me31NewSignature = id("ME31N");
    public static final byte[] me15Signature = id("ME15");
    public static final byte[] n900Signature = id("N900");

    private ModelSignatures() {
    }

    private static byte[] id(String model) {
        return model.getBytes(StandardCharsets.US_ASCII);
    }
}
