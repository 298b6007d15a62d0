/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.newland.me.pinpad.keyboard;

class KeyboardPlaceholder {

}
