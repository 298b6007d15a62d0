/*
 * Declares eight String predicates returning boolean. None has a throws clause, so implementations
 * can fail only with unchecked exceptions.
 */
package device;

public interface StringValidator {
    boolean isValidLength(String data);
    boolean isAscii(String data);
    boolean isNumeric(String data);
    boolean matches(String data, String pattern);
    boolean isAlpha(String data);
    boolean isHex(String data);
    boolean startsWith(String data, String prefix);
    boolean contains(String data, String token);
}
