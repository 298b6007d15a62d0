package lunar;

/**
 * Marker for lunar-calendar display; the conversion itself is LunarUtil.
 */
public final class LunarCalendar {

    private LunarCalendar() {
    }
}
