/*
 * Two static helpers that return 0 for horizontal and vertical padding, ignoring their argument.
 */
package attrs;

public final class DimensionHelper {
    private DimensionHelper(){

    }

    public static int getPaddingHorizontal(StyleAttributes attrs){
        return 0;
    }
    public static int getPaddingVertical(StyleAttributes attrs){
        return 0;
    }
}
