/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.newland.me.c.c.emv;

class EmvNoop {

}
