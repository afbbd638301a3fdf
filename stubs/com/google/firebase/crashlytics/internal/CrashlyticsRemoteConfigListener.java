package com.google.firebase.crashlytics.internal;

/**
 * Stand-in for Crashlytics' listener of remote config changes, which is not served.
 */
public interface CrashlyticsRemoteConfigListener {
}
