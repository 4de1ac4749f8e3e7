/*
 * Deprecated interface of eight void methods; I0 takes a b_2, s0 an int.
 */
package com.google.android.gms.ads.z;

@Deprecated
public interface c_2 {
    void A0();

    void C0();

    void E();

    void H0();

    void I0(b_2 item);

    void onRewardedVideoCompleted();

    void s0(int code);

    void y0();
}
