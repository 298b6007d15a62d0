/*
 * Package-private class with no fields, constructors or methods.
 */
package sunrise.pos;

class PosHelper {

}
