package com.newland.mtypex.dispatch;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.protocol.DeviceRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests of one channel that wait for their frames, by serial id.
 */
class RequestManager {

    static final String SERIAL_ID_KEY = "serialId";
    static final DeviceLogger log = DeviceLoggerFactory.getLogger(RequestManager.class);

    final Counters config = new Counters();
    final FrameChannel transport;
    final Map<Integer, PendingRequest> pendingRequests = new ConcurrentHashMap<>();

    RequestManager(FrameChannel transport) {
        this.transport = transport;
    }

    PendingRequest register(DeviceRequest request, ResponseHandler handler, long timeoutMillis) {
        PendingRequest pending = new PendingRequest(this, request, handler, timeoutMillis);
        pendingRequests.put(pending.serialId, pending);
        return pending;
    }

    /** The listener that completes the request waiting under serialId, or null. */
    WaitingCallback listenerOf(int serialId) {
        PendingRequest pending = pendingRequests.get(serialId);
        return pending == null ? null : new WaitingCallback(this, pending, serialId);
    }

    /** Named counters; getNumber gives the next value of a counter that wraps at the given byte width. */
    static final class Counters {
        private final Map<String, Integer> values = new HashMap<>();

        synchronized Number getNumber(String key, int byteWidth) {
            int max = byteWidth >= 4 ? Integer.MAX_VALUE : (1 << (8 * byteWidth)) - 1;
            Integer v = values.get(key);
            int next = v == null || v >= max ? 1 : v + 1;
            values.put(key, next);
            return next;
        }
    }
}
