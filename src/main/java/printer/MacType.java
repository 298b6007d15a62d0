/*
 * Selects the MAC scheme carried by MacData: none or X99.
 */
package printer;

public enum MacType {

	MAC_NONE,
	MAC_X99
}
