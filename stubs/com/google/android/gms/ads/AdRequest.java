package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for an ad request (an ad service is not rebuilt here): it carries the test devices the
 * app lists.
 */
public class AdRequest {
    private final Set<String> mTestDevices;

    private AdRequest(Set<String> testDevices) {
        mTestDevices = Collections.unmodifiableSet(testDevices);
    }

    public static class Builder {
        private final Set<String> mTestDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            mTestDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(mTestDevices);
        }
    }
}
