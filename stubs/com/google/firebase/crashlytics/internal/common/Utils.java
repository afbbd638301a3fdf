package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.PendingTask;

/**
 * Stand-in for Crashlytics' utilities, which are not served: the latch that waits on a task.
 */
public final class Utils {
    public static Object a(CountDownLatch latch, PendingTask task) {
        latch.countDown();
        return null;
    }
}
