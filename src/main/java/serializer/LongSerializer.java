/*
 * Fixes the integer serializer at eight bytes; values are still Integers.
 */
package serializer;

public class LongSerializer extends FixedLengthIntegerSerializer {

    public LongSerializer(){
        setLength(8);
    }
}
