package serializer;

/**
 * A timeout in seconds, sent as one byte.
 */
public class TimeoutCodec extends FixedLengthIntegerSerializer {

    public TimeoutCodec() {
        setLength(1);
    }
}
