/*
 * Deprecated interface exposing an int through T() and a String through p().
 */
package com.google.android.gms.ads.z;

@Deprecated
public interface b_2 {
    int T();

    String p();
}
