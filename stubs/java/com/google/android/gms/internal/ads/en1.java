// Stand-in for the AdMob SDK's signal factory: g(signal) opens a chain of stages that run one after
// the other and end in the future that f() gives. The signals only mark the stages for the SDK's
// own timing, which the stand-in does not keep.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class en1 {

    public a<Void> g(fn1 signal) {
        return new a<>(CompletableFuture.completedFuture(null));
    }

    public static final class a<T> {
        private final CompletableFuture<T> future;

        a(CompletableFuture<T> future) {
            this.future = future;
        }

        /** Runs the task on the executor once the stage before has finished. */
        public a<Void> a(Runnable task, uv1 executor) {
            return new a<>(future.thenRunAsync(task, executor));
        }

        public a<T> j(fn1 signal) {
            return this;
        }

        /** Carries on with the result of the given future once the stage before has finished. */
        public <V> a<V> h(tm<V> result) {
            return new a<>(future.thenCompose(done -> result));
        }

        public vv1<T> f() {
            tm<T> out = new tm<>();
            future.whenComplete((value, error) -> {
                if (error == null) {
                    out.complete(value);
                } else {
                    out.completeExceptionally(error);
                }
            });
            return out;
        }
    }
}
