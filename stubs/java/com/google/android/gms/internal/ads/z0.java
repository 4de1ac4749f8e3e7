// Stand-in for the AdMob SDK's custom renderer, handed in by l11's caller.
package com.google.android.gms.internal.ads;

public interface z0 {
    void I6(w0 request);
}
