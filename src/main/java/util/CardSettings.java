package util;

/**
 * Settings of the card service (held by CardService; no member of it is read yet).
 */
public class CardSettings {
}
