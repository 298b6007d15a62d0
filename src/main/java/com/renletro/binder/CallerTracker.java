package com.renletro.binder;

/**
 * Told by ObserverBinder who is calling, and when the service side quits.
 */
public interface CallerTracker {
    void forceQuit();

    void setCallingPid(int pid);

    void clearCallingPid();
}
