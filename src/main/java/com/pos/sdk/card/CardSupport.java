/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package com.pos.sdk.card;

class CardSupport
{
}
