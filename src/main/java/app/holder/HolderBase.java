package app.holder;

/**
 * Common base of the app.holder holders that extend it (IntPair, IntQuad); it holds no state of its own.
 */
public class HolderBase {
}
