// Stand-in for the AdMob SDK's ad config: r holds the custom-render data, or null when there is none.
package com.google.android.gms.internal.ads;

public class ki1 {

    public a r;

    public static class a {
        public String a;
        public String b;
    }
}
