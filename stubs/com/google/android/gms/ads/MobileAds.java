package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK's entry point, which is not served and not rebuilt. initialize records
 * that it ran and calls the listener; one request configuration is kept for the process.
 */
public final class MobileAds {
    public static boolean initialized;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration(null);

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        listener.onInitializationComplete();
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
