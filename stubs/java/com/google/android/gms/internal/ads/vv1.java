// Stand-in for the AdMob SDK's future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface vv1<V> extends Future<V> {
}
