package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingTask;

/**
 * Stand-in for Crashlytics' report coordinator, which is not served: a sent report leaves the
 * queue when its task succeeded.
 */
public final class SessionReportingCoordinator {
    public final List<Object> queue = new ArrayList<>();

    public static boolean b(SessionReportingCoordinator coordinator, PendingTask task) {
        if (!task.isSuccessful()) {
            return false;
        }
        coordinator.queue.remove(task.result);
        return true;
    }
}
