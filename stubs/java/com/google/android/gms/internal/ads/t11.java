// Stand-in for the AdMob SDK's render callback holder: the renderer answers through a(rendered).
package com.google.android.gms.internal.ads;

public class t11 {

    private n11<?> callback;

    public void d(n11<?> callback) {
        this.callback = callback;
    }

    public void a(String rendered) {
        callback.a(rendered);
    }
}
