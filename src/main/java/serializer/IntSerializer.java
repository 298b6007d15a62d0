/*
 * Fixes the integer serializer at four bytes per value.
 */
package serializer;

public class IntSerializer extends FixedLengthIntegerSerializer {

    public IntSerializer(){
        setLength(4);
    }
}
