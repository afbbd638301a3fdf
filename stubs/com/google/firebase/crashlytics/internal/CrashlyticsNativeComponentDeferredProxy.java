package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for Crashlytics' proxy of the native component, which is not served: it takes the
 * component once it is provided.
 */
public final class CrashlyticsNativeComponentDeferredProxy {
    public Object component;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.component = provider.get();
    }
}
