package api;

/** Sent to the printer service as its ordinal. */
public enum TextStyle {
    NORMAL, BOLD
}
