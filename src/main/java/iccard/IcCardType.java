package iccard;

/**
 * Kinds of contact IC card a module powers and talks to.
 */
public enum IcCardType {
    CPUCARD
}
