/*
 * Collects the string names of POS broadcast actions, intent extras, services and permissions,
 * plus flags computed once when the class loads. Debug, verbose and feature flags come from
 * Android system properties, so they are fixed for the life of the process and a property change
 * needs a restart to show. The property-backed field is declared above the static block on
 * purpose, because Java runs static initializers in textual order and the block reads it.
 */
package pos;

import android.os.SystemProperties;

public class PosConstants {
    public static final String ACTION_RECONNECT_SERVICE = "com.pos.action.RECONNECT_POS_SERVICE";
    public static final String ACTION_HW_SENSOR_TRIGGERED = "com.pos.action.HW_SENSOR_TRIGGERED";
    public static final String EXTRA_SENSOR_VALUE = "sensor_value";
    public static final String EXTRA_TRIGGER_TIME = "trigger_time";
    public static final String ACTION_SP_STATE_CHANGED = "com.pos.action.SP_STATE_CHANGED";
    public static final int DEBUG_LEVEL_BASIC = 1;
    public static final int DEBUG_LEVEL_NONE = 0;
    /**
     * DEBUG and VERBOSE are blank finals, so each must be assigned exactly once, inside the static
     * block below.
     */
    public static final boolean DEBUG;
    public static final boolean VERBOSE;
    /**
     * This defaults to 2 when the property is unset, which turns on both DEBUG and VERBOSE. It
     * must stay above the static block: if declared after it, the block would read the default 0
     * and both flags would depend on ro.debuggable alone.
     */
    private static final int debugLevel = SystemProperties.getInt("persist.sys.pos.debug_level", 2);
    public static final String VERSION = "2.1.26_20170608";
    public static final String SERVICE_MANAGER = "com.pos.service.servicemanager";
    public static final String SERVICE_ACCESSORY = "com.pos.service.accessory";
    public static final String SERVICE_CARD = "com.pos.service.card";
    public static final String SERVICE_EMV_CORE = "com.pos.service.emvcore";
    public static final String SERVICE_KEYPAD = "com.pos.service.keypad";
    public static final String SERVICE_PRINTER = "com.pos.service.printer";
    public static final String SERVICE_SECURITY = "com.pos.service.security";
    public static final String PERMISSION_ACCESSORY_DATETIME = "com.pos.permission.ACCESSORY_DATETIME";
    public static final String PERMISSION_ACCESSORY_LED = "com.pos.permission.ACCESSORY_LED";
    public static final String PERMISSION_ACCESSORY_BEEP = "com.pos.permission.ACCESSORY_BEEP";
    public static final String PERMISSION_ACCESSORY_RFREGISTER = "com.pos.permission.ACCESSORY_RFREGISTER";
    public static final String PERMISSION_CARD_READER_ICC = "com.pos.permission.CARD_READER_ICC";
    public static final String PERMISSION_CARD_READER_PICC = "com.pos.permission.CARD_READER_PICC";
    public static final String PERMISSION_CARD_READER_MAG = "com.pos.permission.CARD_READER_MAG";
    public static final String PERMISSION_COMMUNICATION = "com.pos.permission.COMMUNICATION";
    public static final String PERMISSION_EMVCORE = "com.pos.permission.EMVCORE";
    public static final String PERMISSION_PRINTER = "com.pos.permission.PRINTER";
    public static final String PERMISSION_SECURITY = "com.pos.permission.SECURITY";
    public static final String ACTION_PRINTER_STATE_CHANGED = "com.pos.action.PRINTER_STATE_CHANGED";
    public static final String EXTRA_STATE = "state";
    public static final String ACTION_PRINTER_PRINT_EMPTY_LINES = "com.pos.action.PRINTER_PRINT_EMPTY_LINES";
    public static final String EXTRA_EMPTY_LINE_COUNT = "empty_line_cnt";
    /**
     * These four feature flags default to false when their read-only properties are absent.
     */
    public static final boolean SUPPORT_MULTI_LISTENERS;
    public static final boolean SUPPORT_DECT_CARD_KEY_INPUT;
    public static final boolean SUPPORT_PRINT_BY_BAT_LEVEL;
    public static final boolean SUPPORT_PRINT_STEP_BY_KEY;

    static {
        boolean printStepByKey = SystemProperties.getBoolean("ro.pos.spt_print_step_by_key", false);
        boolean isVerbose;
        SUPPORT_PRINT_STEP_BY_KEY = printStepByKey;
        // A level above 0 enables DEBUG, and a debuggable build enables it at any level; for
        // example, level 0 on a build with ro.debuggable 0 gives false.
        DEBUG = PosConstants.debugLevel > DEBUG_LEVEL_NONE || SystemProperties.getInt("ro.debuggable", 0) == 1;
        // VERBOSE needs a higher level than DEBUG; for example, level 1 on a non-debuggable build
        // gives DEBUG true but VERBOSE false, while level 2 gives both true.
        if (PosConstants.debugLevel > DEBUG_LEVEL_BASIC || SystemProperties.getInt("ro.debuggable", 0) == 1) {
            isVerbose = true;
        } else {
            isVerbose = false;
        }
        VERBOSE = isVerbose;

        SUPPORT_MULTI_LISTENERS = SystemProperties.getBoolean("ro.pos.spt_multi_listeners", false);
        SUPPORT_DECT_CARD_KEY_INPUT = SystemProperties.getBoolean("ro.pos.spt_dectcard_keyinput", false);
        SUPPORT_PRINT_BY_BAT_LEVEL = SystemProperties.getBoolean("ro.pos.spt_print_by_bat_level", false);

    }
}
