/*
 * A package-private interface with no members; implementing it adds no methods.
 */
package com.dralero.dev.idcard;

interface EmptyMarker {}
