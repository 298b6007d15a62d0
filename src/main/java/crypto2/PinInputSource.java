/*
 * Where a finished PIN input came from, as kept by PinInputSourceEvent.
 */
package crypto2;

/**
 * 密码输入事件的源 .
 */

public enum PinInputSource {
    PIN_ENTER, SWIPCARD, ICCARD;

}
