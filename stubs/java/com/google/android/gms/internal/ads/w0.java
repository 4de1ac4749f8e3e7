// Stand-in for the AdMob SDK's render request: the callback holder, the render data's b and its a.
package com.google.android.gms.internal.ads;

public class w0 {

    public final t11 a;
    public final String b;
    public final String c;

    public w0(t11 a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
