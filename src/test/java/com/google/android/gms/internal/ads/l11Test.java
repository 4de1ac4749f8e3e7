/*
 * Unit tests for l11, run with a same-thread executor, a lambda renderer and a handler that
 * prefixes the rendered text with "ad:". Each test builds a fresh l11 on the en1 stub. The helper
 * config fills ki1.r with the render data, while a bare ki1 leaves r null.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class l11Test {

    /**
     * Runs each task at once on the calling thread, so no test has to wait for another thread to
     * run a stage.
     */
    private final uv1 executor = Runnable::run;
    private final q11<String> handler = (adSpec, adConfig, rendered) -> "ad:" + rendered;

    /**
     * config("data", "format") gives r.a = "data" and r.b = "format"; the second test shows these
     * reach the renderer's request as c and b.
     */
    private static ki1 config(String a, String b) {
        ki1 config = new ki1();
        config.r = new ki1.a();
        config.r.a = a;
        config.r.b = b;
        return config;
    }

    @Test
    public void appliesOnlyWithARendererAndRenderData() {
        z0 renderer = request -> { };
        // The four cases are no renderer, a config with no r, an r whose first field is null, and
        // both present; only the last is expected to apply.
        assertFalse(new l11<>(new en1(), executor, null, handler).b(new vi1(), config("a", "b")));
        assertFalse(new l11<>(new en1(), executor, renderer, handler).b(new vi1(), new ki1()));
        assertFalse(new l11<>(new en1(), executor, renderer, handler).b(new vi1(), config(null, "b")));
        assertTrue(new l11<>(new en1(), executor, renderer, handler).b(new vi1(), config("a", "b")));
    }

    @Test
    public void settlesWithTheHandlersResultOfTheRenderersAnswer() throws Exception {
        w0[] sent = new w0[1];
        z0 renderer = request -> sent[0] = request;
        vv1<String> ad = new l11<>(new en1(), executor, renderer, handler).a(new vi1(), config("data", "format"));
        assertEquals("format data", sent[0].b + " " + sent[0].c);
        assertFalse(ad.isDone());
        // Answering through the request's callback is what settles the future; the handler turns
        // "<view>" into "ad:<view>".
        sent[0].a.a("<view>");
        assertEquals("ad:<view>", ad.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void aThrowingRendererFailsTheFuture() throws Exception {
        z0 renderer = request -> {
            throw new IllegalStateException("renderer gone");
        };
        // The renderer throws while a() runs; the test expects the exception back as the cause of
        // the future's failure rather than thrown out of a().
        vv1<String> ad = new l11<>(new en1(), executor, renderer, handler).a(new vi1(), config("data", "format"));
        try {
            ad.get(1, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
    }
}
