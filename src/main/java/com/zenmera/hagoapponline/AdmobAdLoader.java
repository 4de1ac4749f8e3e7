package com.zenmera.hagoapponline;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.l;

/**
 * The AdMob side of CenterActivity's loadNativeAd: loads the native ad unit from the config and,
 * when asked to, shows it once loaded. A failed load does nothing, so the guide screen stays usable.
 */
public class AdmobAdLoader {

    private final Get_Ads appState;

    public AdmobAdLoader(Context context) {
        appState = (Get_Ads) context.getApplicationContext();
    }

    public void load(final boolean show, Activity activity) {
        final l ad = new l(activity);
        ad.f(appState.getAdmobNativeId());
        ad.c(new e.a_2().d());
        // The listener is set after c(), so this relies on the load answer arriving
        // asynchronously.
        ad.d(new c_2() {
            @Override
            public void V() {
                // With show false the ad is only preloaded; b() keeps an unloaded ad from being
                // shown.
                if (show && ad.b()) {
                    ad.i();
                }
            }
        });
    }
}
