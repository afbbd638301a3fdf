package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for remote config's container of fetched values, which is not served.
 */
public final class ConfigContainer {
}
