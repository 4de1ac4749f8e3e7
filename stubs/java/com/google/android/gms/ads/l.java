// Stand-in for the AdMob SDK's interstitial ad: the load answers on the main looper, loaded when a
// unit id was given, else an error; i() of a loaded ad reports it closed, as if the user closed it
// at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class l {

    /** The AdMob error code of an invalid request, such as one without an ad unit id. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String unitId;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    public void f(String unitId) {
        this.unitId = unitId;
    }

    public void c(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !TextUtils.isEmpty(unitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.V();
            } else {
                listener.E(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (loaded) {
            listener.D();
        }
    }
}
