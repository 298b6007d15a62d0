/*
 * Process-wide table that hands out int ids for observers, locking the map itself for every
 * access.
 */
package com.renletro.binder;

import com.renletro.dispatch.ParcelObserver;

import java.util.HashMap;

public class ObserverRegistry {

	/**
	 * Ids start at 1; after Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE and counts
	 * up through negatives, and reaching 0 resets to 1, so 0 is never handed out.
	 */
	private static int nextId = 1;

	private static HashMap registry = new HashMap();

	public static int register(ParcelObserver observer) {
		synchronized (registry) {
			if (nextId == 0) {
				nextId = 1;
			}
			registry.put(nextId, observer);
			return nextId++;
		}
	}

	public static ParcelObserver lookup(int id) {
		synchronized (registry) {
			return (ParcelObserver) (registry.get(id));
		}
	}

	public static void clearAll() {
		synchronized (registry) {
			registry.clear();
		}
	}

	public static ParcelObserver remove(int id) {
		synchronized (registry) {
			return (ParcelObserver) registry.remove(id);
		}
	}
}
