// Stand-in for the HTTP request library's queue: a(request) makes the GET on its own thread and
// delivers the UTF-8 body, or the error that the failure maps to, on the main looper.
package c.a.a.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.a.a.a_2;
import c.a.a.j;
import c.a.a.r;
import c.a.a.s;
import c.a.a.t;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * a(context) ignores the context and returns a new queue on every call. a(request) names its
 * worker thread after this class, which is how Device.awaitAnswer finds and joins it.
 */
public class m {

    public static m a(Context context) {
        return new m();
    }

    public l a(final l request) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final String body = get(request.url);
                main.post(() -> request.listener.a(body));
            } catch (final t error) {
                main.post(() -> request.errorListener.a(error));
            }
        }, m.class.getName()).start();
        return request;
    }

    private static String get(String url) throws t {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status == 401 || status == 403) {
                throw new a_2();
            }
            if (status >= 400) {
                throw new r();
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (SocketTimeoutException e) {
            throw new s();
        } catch (ConnectException | UnknownHostException | NoRouteToHostException e) {
            throw new c.a.a.l();
        } catch (IOException e) {
            throw new j();
        }
    }
}
