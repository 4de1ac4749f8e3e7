// Stand-in for the AdMob SDK's executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface uv1 extends Executor {
}
