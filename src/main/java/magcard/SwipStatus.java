package magcard;

/**
 * Outcome of a magnetic card swipe.
 */
public enum SwipStatus {
    SUCCESS, SWIP_FAILED
}
