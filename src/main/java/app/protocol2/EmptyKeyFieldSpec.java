package app.protocol2;

import codec.TypeCodecBase;
import crypto2.StopBits;

/**
 * Field codec with no defined options.
 */
public class EmptyKeyFieldSpec extends TypeCodecBase {

    public EmptyKeyFieldSpec() {
        super(StopBits.class, new byte[][]{});
    }
}
