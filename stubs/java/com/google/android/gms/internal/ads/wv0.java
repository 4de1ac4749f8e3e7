// Stand-in for the AdMob SDK's ad-rendering path: whether it applies, and the ad it makes.
package com.google.android.gms.internal.ads;

public interface wv0<AdT> {
    boolean b(vi1 adSpec, ki1 adConfig);

    vv1<AdT> a(vi1 adSpec, ki1 adConfig);
}
