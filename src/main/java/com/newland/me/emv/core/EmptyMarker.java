/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.newland.me.emv.core;

class EmptyMarker {
}
