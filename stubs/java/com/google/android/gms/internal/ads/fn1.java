// Stand-in for the AdMob SDK's signals that mark the stages of an ad load.
package com.google.android.gms.internal.ads;

public enum fn1 {
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
