/*
 * Creates threads named "EVENT DISPATCHER -" plus a counter starting at 1, so the second is "EVENT
 * DISPATCHER -2".
 */
package com.newland.mtypex.dispatch;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class DispatcherThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never share a number.
     */
    private final AtomicInteger threadNumber = new  AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
	return new Thread(r, "EVENT DISPATCHER -" +
		threadNumber.getAndIncrement());
    }
}
