// Stand-in for Facebook Audience Network's interstitial: show() of a loaded ad reports it displayed
// and then dismissed, as if the user closed it at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends AdBase {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        load(listener);
    }

    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        // Unlike the SDK, dismisses at once instead of waiting for the user.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
