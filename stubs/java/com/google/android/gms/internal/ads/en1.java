// Stand-in for the AdMob SDK's signal factory: g(signal) opens a chain of stages, each marked with
// the signal in force, that runs one after the other and ends in the future that f() gives.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class en1 {

    public a<Void> g(fn1 signal) {
        return new a<>(signal, CompletableFuture.completedFuture(null));
    }

    public static final class a<T> {
        private fn1 signal;
        private final CompletableFuture<T> future;

        a(fn1 signal, CompletableFuture<T> future) {
            this.signal = signal;
            this.future = future;
        }

        /** Runs the task on the executor once the stage before has finished. */
        public a<Void> a(Runnable task, uv1 executor) {
            return new a<>(signal, future.thenRunAsync(task, executor));
        }

        public a<T> j(fn1 next) {
            signal = next;
            return this;
        }

        /** Carries on with the result of the given future once the stage before has finished. */
        public <V> a<V> h(tm<V> result) {
            return new a<>(signal, future.thenCompose(done -> result));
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
