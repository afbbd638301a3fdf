package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for the ads SDK's request configuration: only the test device ids.
 */
public final class RequestConfiguration {
    /**
     * Keeps only test device ids; the SDK's class also keeps settings such as max ad content
     * rating.
     */
    public final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public Builder toBuilder() {
        return new Builder().setTestDeviceIds(testDeviceIds);
    }

    public static final class Builder {
        private List<String> testDeviceIds;

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
