// Stand-in for the AdMob SDK's custom-render response handler.
package com.google.android.gms.internal.ads;

public interface q11<AdT> {
    AdT a(vi1 adSpec, ki1 adConfig, String rendered);
}
