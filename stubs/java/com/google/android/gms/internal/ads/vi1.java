// Stand-in for the AdMob SDK's ad spec.
package com.google.android.gms.internal.ads;

public class vi1 {
}
