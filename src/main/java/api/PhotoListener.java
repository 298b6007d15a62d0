package api;

/**
 * Result of taking a photo: the photo bytes, or a text when it failed.
 */
public interface PhotoListener {

    void onResult(int result, byte[] data, String text);
}
