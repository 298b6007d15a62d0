package com.newland.mtypex.dispatch;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listeners of the frames the device sends on its own (not answering a waiting request).
 */
class ReaderConfig {

    static final DeviceLogger logger = DeviceLoggerFactory.getLogger(ReaderConfig.class);

    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DispatcherThreadFactory());

    void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    void notifyListeners(byte[] header, byte[] body) {
        for (MessageListener l : listeners) {
            executor.execute(new NotifyTask(this, l, header, body));
        }
    }

    void shutdown() {
        executor.shutdown();
    }
}
