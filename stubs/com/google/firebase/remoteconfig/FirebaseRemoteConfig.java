package com.google.firebase.remoteconfig;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingTask;
import tasks.TaskSource;

/**
 * Stand-in for Firebase remote config, which is not served: its subscribers, and the continuation
 * that hands a task's outcome on to a source.
 */
public final class FirebaseRemoteConfig {
    public final List<CrashlyticsRemoteConfigListener> subscribers = new ArrayList<>();

    public static Object d(TaskSource source, PendingTask task) {
        if (task.isSuccessful()) {
            source.setResult(task.result);
        } else {
            source.setException(task.exception);
        }
        return null;
    }
}
