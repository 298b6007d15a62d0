/*
 * A static helper that returns 0, ignoring the given attributes.
 */
package attrs;

public final class ExtraAttrHelper {
    private ExtraAttrHelper(){

    }

    public static int getExtraValue(ExtraAttributes attrs){
        return 0;
    }
}
