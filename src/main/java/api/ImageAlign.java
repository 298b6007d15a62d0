package api;

/** Sent to the printer service as its ordinal. */
public enum ImageAlign {
    LEFT, CENTER, RIGHT
}
