package types;

/**
 * A setting with four coded values (see serializer.QuadTypeSerializer).
 */
public enum QuadCodeType {
    FIRST, SECOND, THIRD, FOURTH
}
