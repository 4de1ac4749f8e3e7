// Stand-in for the AdMob SDK's future that is settled from outside.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class tm<V> extends CompletableFuture<V> implements vv1<V> {
}
