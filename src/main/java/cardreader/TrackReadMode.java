package cardreader;

/**
 * Magnetic tracks a swipe reads.
 */
public enum TrackReadMode {
    READ_FIRST_TRACK, READ_SECOND_TRACK, READ_THIRD_TRACK
}
