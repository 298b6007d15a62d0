package firmware;

/**
 * Firmware of the connected terminal, filled in when a terminal connects.
 */
public final class FirmwareInfo {

    /** firmware type, e.g. the model name */
    public static volatile String type;

    /** firmware version, e.g. "1.2.0" */
    public static volatile String version;

    private FirmwareInfo() {
    }
}
