/*
 * Contract for passing a Runnable on to be run, with a boolean result.
 */
package com.renletro.util;

interface Dispatcher {

    boolean dispatch(final Runnable action);

}
