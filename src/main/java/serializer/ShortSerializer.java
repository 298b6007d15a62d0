/*
 * Fixes the integer serializer at two bytes per value.
 */
package serializer;

public class ShortSerializer extends FixedLengthIntegerSerializer {

    public ShortSerializer(){
        setLength(2);
    }
}
