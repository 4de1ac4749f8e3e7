package com.google.android.gms.internal.ads;

/**
 * Custom-render path: applies only when a renderer exists and the ad config carries render data,
 * as checked in b().
 */
public final class l11<AdT> implements wv0<AdT> {
    private final z0 a;

    final q11<AdT> d;

    private final en1 c;

    private final uv1 b;

    public l11(en1 signalFactory, uv1 executor, z0 renderer, q11<AdT> responseHandler) {
        this.c = signalFactory;
        this.b = executor;
        this.a = renderer;
        this.d = responseHandler;
    }

    @Override
    public final boolean b(vi1 adSpec, ki1 adConfig) {
        // Precondition for a(): a() dereferences adConfig.r.a and adConfig.r.b without its own
        // null checks, so callers must get true here first.
        return (a != null && adConfig.r != null && adConfig.r.a != null);
    }

    @Override
    public final vv1<AdT> a(vi1 adSpec, ki1 adConfig) {
        tm renderResult = new tm<>();
        t11 callbackHolder = new t11();
        // The holder gets its callback before the render request is built, so any reply from the
        // renderer already has a target.
        callbackHolder.d(new n11(this, renderResult, adSpec, adConfig, callbackHolder));
        w0 renderRequest = new w0(callbackHolder, adConfig.r.b, adConfig.r.a);
        // The render call runs on executor b between the SYN and ACK signals; the resulting future
        // settles through renderResult, not through the renderer's return value.
        return c.g(fn1.CUSTOM_RENDER_SYN).a(() -> a.I6(renderRequest), b)
                .j(fn1.CUSTOM_RENDER_ACK).h(renderResult).f();
    }
}
