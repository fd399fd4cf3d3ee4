// Stand-in for Google Mobile Ads' AdRequest (play-services-ads 11.x), which no registry here serves:
// a plain value holding the test-device ids a request was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    final List<String> testDevices;

    AdRequest(Builder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }

    public static final class Builder {
        final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
