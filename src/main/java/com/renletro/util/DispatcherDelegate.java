/*
 * Forwards each dispatch call unchanged to the Dispatcher given at construction; a null delegate
 * fails on the first dispatch.
 */
package com.renletro.util;

public class DispatcherDelegate implements Dispatcher {

    private Dispatcher delegate;

    DispatcherDelegate(Dispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean dispatch(Runnable runnable) {
        return delegate.dispatch(runnable);
    }

}
