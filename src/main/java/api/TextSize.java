package api;

/** Sent to the printer service as its ordinal. */
public enum TextSize {
    SMALL, MEDIUM, LARGE
}
