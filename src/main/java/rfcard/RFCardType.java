package rfcard;

/**
 * Contactless card types (the first three have codes on the wire; CPUCARD is only a default state).
 */
public enum RFCardType {
    ACARD, BCARD, M1CARD, CPUCARD
}
