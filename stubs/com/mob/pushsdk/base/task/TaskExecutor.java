// Stand-in for the MobPush SDK's TaskExecutor (com.mob.pushsdk.base.task, not served): runs the SDK's work in order
// on one background thread.
package com.mob.pushsdk.base.task;

import com.mob.pushsdk.base.log.SdkLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {

    /** One piece of work; a Throwable it throws is logged and the next task still runs. */
    public abstract static class PushTask implements Runnable {
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MobPush-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static Future<?> submit(PushTask task) {
        return EXECUTOR.submit(guard(task));
    }

    public static void execute(PushTask task) {
        EXECUTOR.execute(guard(task));
    }

    private static Runnable guard(PushTask task) {
        return () -> {
            try {
                task.run();
            } catch (Throwable t) {
                SdkLogger.getInstance().error(t);
            }
        };
    }
}
