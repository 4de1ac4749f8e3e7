// Stand-in for Facebook Audience Network's ad loading, shared by its ad kinds: the answer comes on
// the main looper after the load call returns, loaded when a placement id was given, else an error.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class AdBase implements Ad {

    private final String placementId;
    private boolean loaded;

    AdBase(String placementId) {
        this.placementId = placementId;
    }

    void load(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
