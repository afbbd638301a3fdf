package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Stand-in for Crashlytics' proxy of remote config, which is not served: the provided remote
 * config subscribes the listener.
 */
public final class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
        ((FirebaseRemoteConfig) provider.get()).subscribers.add(listener);
    }
}
