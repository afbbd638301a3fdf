package com.google.firebase.remoteconfig.internal;

import tasks.PendingTask;
import tasks.TaskSource;

/**
 * Stand-in for remote config's fetch handler, which is not served: a fetch response becomes a
 * finished task.
 */
public final class ConfigFetchHandler {
    public static final class FetchResponse {
    }

    public static PendingTask b(FetchResponse response, ConfigContainer container) {
        TaskSource source = new TaskSource();
        source.setResult(response);
        return source.task;
    }
}
