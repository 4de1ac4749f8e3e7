// Stand-in for the AdMob SDK's ad listener: V() loaded, E(code) failed to load, D() closed.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void W() {
    }

    public void V() {
    }

    public void D() {
    }

    public void n() {
    }

    public void R() {
    }

    public void E(int code) {
    }
}
