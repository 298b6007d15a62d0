package com.newland.mtypex.dispatch;

import android.os.Handler;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Event bus of the SDK: listeners registered under an event name get the events of that name,
 * in the order they were published, on their handler or else on the dispatcher thread.
 */
public class DebugLog {

    private static final DebugLog INSTANCE = new DebugLog();

    final DeviceLogger logger = DeviceLoggerFactory.getLogger(DebugLog.class);

    private final Map<String, List<ListenerRegistration>> listeners = new ConcurrentHashMap<>();
    private final Map<String, List<DeviceEvent>> queued = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DispatcherThreadFactory());

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public void register(String eventName, DeviceEventListener listener, Handler handler, boolean once) {
        listeners.computeIfAbsent(eventName, k -> new ArrayList<>())
                .add(new ListenerRegistration(this, listener, handler, once));
    }

    public void unregister(String eventName) {
        listeners.remove(eventName);
    }

    /** Queues an event until {@link #deliver} is called for its name. */
    public void publish(DeviceEvent event) {
        synchronized (queued) {
            queued.computeIfAbsent(event.getEventName(), k -> new ArrayList<>()).add(event);
        }
    }

    /** Hands the queued events of a name to its listeners. */
    public void deliver(String eventName) {
        List<DeviceEvent> events;
        synchronized (queued) {
            events = queued.remove(eventName);
        }
        List<ListenerRegistration> regs = listeners.get(eventName);
        if (events == null || regs == null) {
            return;
        }
        for (DeviceEvent event : events) {
            for (ListenerRegistration reg : new ArrayList<>(regs)) {
                EventDispatchTask task = new EventDispatchTask(this, event, reg);
                if (reg.handler != null) {
                    reg.handler.post(task);
                } else {
                    executor.execute(task);
                }
                if (reg.once) {
                    regs.remove(reg);
                }
            }
        }
    }

    public void post(DeviceEvent event) {
        publish(event);
        deliver(event.getEventName());
    }
}
