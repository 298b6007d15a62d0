/*
 * Keeps one counter per key; each call returns the counter's value, then adds a step and falls
 * back to 1 once the value passes the limit. A map lock covers lookup, creation, reset and clear.
 * A per-counter lock covers the add and the wrap, so different keys do not wait on each other.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RateCounter {
    private final Map counters = new HashMap();
    private long limit;

    public RateCounter(long limit) {
        this.limit = limit;
    }

    public void reset(Object key) {
        synchronized(this.counters) {
            AtomicLong counter = (AtomicLong)this.counters.get(key);
            if (counter == null || counter.get() == 0L) {
                return;
            }

            // A reset counter starts at 0, so its next call returns 0, whereas a key never seen
            // before starts at 1.
            this.counters.put(key, new AtomicLong(0L));
        }
    }

    public void clear() {
        synchronized(this.counters) {
            this.counters.clear();
        }
    }

    public Long next(Object key) {
        return this.advance(key, Integer.valueOf(1));
    }

    public Long nextBy(Object key, Integer step) {
        return this.advance(key, step);
    }

    // Returns the current value and advances it; wraps back to 1 once past the limit.
    private Long advance(Object key, Integer step) {
        AtomicLong counter;
        synchronized(this.counters) {
            counter = (AtomicLong)this.counters.get(key);
            if (counter == null) {
                counter = new AtomicLong(1L);
                this.counters.put(key, counter);
            }
        }

        synchronized(counter) {
            // With limit 3 and step 1, calls return 1, 2 and 3; the counter then reaches 4, is set
            // to 1, and the next call returns 1. A null step throws NullPointerException here,
            // after the key is already stored.
            long previous = counter.getAndAdd((long)step.intValue());
            if (counter.get() > this.limit) {
                counter.set(1L);
            }

            return previous;
        }
    }

    public long getLimit() {
        return this.limit;
    }
}
