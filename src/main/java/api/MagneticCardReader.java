package api;

public interface MagneticCardReader {

    /** The decoded track of the last swiped card, or null when none could be read. */
    String readTrack();
}
