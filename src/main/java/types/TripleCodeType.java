package types;

/**
 * A setting with three coded values (see serializer.TripleTypeSerializer).
 */
public enum TripleCodeType {
    FIRST, SECOND, THIRD
}
