/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renletro.device;

class ReservedMarker {}
