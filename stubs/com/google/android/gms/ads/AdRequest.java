// Stand-in for the ad request of Google's ad SDK, which no registry here serves. It carries
// nothing, as no ad service is reached; AdView only needs one to be handed to it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
