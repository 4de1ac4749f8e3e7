// Stand-in for the AdMob SDK's render callback: settles the future with what l11's response
// handler makes of the renderer's answer, or fails it when the handler throws.
package com.google.android.gms.internal.ads;

public class n11<AdT> {

    private final l11<AdT> loader;
    private final tm<AdT> future;
    private final vi1 adSpec;
    private final ki1 adConfig;

    public n11(l11<AdT> loader, tm<AdT> future, vi1 adSpec, ki1 adConfig, t11 holder) {
        this.loader = loader;
        this.future = future;
        this.adSpec = adSpec;
        this.adConfig = adConfig;
    }

    public void a(String rendered) {
        try {
            future.complete(loader.d.a(adSpec, adConfig, rendered));
        } catch (RuntimeException e) {
            future.completeExceptionally(e);
        }
    }
}
