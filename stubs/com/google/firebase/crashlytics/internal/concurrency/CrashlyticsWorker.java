package com.google.firebase.crashlytics.internal.concurrency;

import tasks.PendingTask;
import tasks.SuccessHandler;

/**
 * Stand-in for Crashlytics' worker, which is not served: the continuations it runs after a task.
 */
public final class CrashlyticsWorker {
    public static Object d(Runnable runnable, PendingTask task) {
        runnable.run();
        return null;
    }

    public static Object e(SuccessHandler handler, PendingTask task) {
        return handler.transform(task);
    }
}
