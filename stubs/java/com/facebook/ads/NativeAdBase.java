// Stand-in for Facebook Audience Network's native ad base: its load and load config.
package com.facebook.ads;

public abstract class NativeAdBase extends AdBase {

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        load(config.listener);
    }

    public static class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
