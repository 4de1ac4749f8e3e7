/*
 * Robolectric tests of the start screen's config fetch and Start button against a local HTTP
 * server. serve() starts an HttpServer on a free loopback port that answers every path with one
 * status and body, then points config.url at it. fetch() builds StartActivity and uses
 * Device.awaitAnswer to wait for the queue stub's thread and run its callback. The tests cover a
 * good config, failures with their toasts, retry by tapping the message, a config without
 * ADS_STATION, and Start reaching CenterActivity in each ad mode.
 */
package com.zenmera.hagoapponline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * This toast is expected both for a refused connection and for a 403 answer.
     */
    private static final String NO_CONNECTION = "Cannot connect to Internet...Please check your connection!";

    private HttpServer server;

    /**
     * Runs after each test and from serve(), so a new server never leaves an old one running;
     * clearing config.url keeps one test's address from reaching the next.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("config.url");
    }

    /** Serves the config on 127.0.0.1, starts StartActivity and runs the fetch's answer. */
    private StartActivity fetch(int status, String body) throws Exception {
        serve(status, body);
        return fetch();
    }

    private void serve(int status, String body) throws Exception {
        stopServer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same answer, so the /blue/config78.json path in the URL is never
        // checked.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For an empty body the length is 0, which HttpServer takes as chunked transfer;
            // writing nothing and closing still gives an empty body.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The port is known only after binding port 0, so config.url is set after the server
        // starts.
        System.setProperty("config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/blue/config78.json");
    }

    private static StartActivity fetch() throws InterruptedException {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        Device.awaitAnswer();
        return activity;
    }

    private static String config(String mode, String id) {
        // Puts one id in all four id fields and the mode in face_admob; for example,
        // config("face", "unit") gives "unit" for every id and "face" as the mode.
        return "{\"ADS_STATION\":[{\"face_native\":\"" + id + "\",\"face_interstital\":\"" + id
                + "\",\"admob_nativeads\":\"" + id + "\",\"admob_interstital\":\"" + id + "\",\"face_admob\":\"" + mode + "\"}]}";
    }

    private static boolean startShown(StartActivity activity) {
        return activity.findViewById(R.id.start_button).getVisibility() == View.VISIBLE;
    }

    @Test
    public void goodConfigSetsTheIdsAndShowsStart() throws Exception {
        // Distinct values show that each key reaches its own getter: fn and fi are the Facebook
        // ids, an and ai are the AdMob ids, and both is the mode.
        StartActivity activity = fetch(200, "{\"ADS_STATION\":[{\"face_native\":\"fn\",\"face_interstital\":\"fi\","
                + "\"admob_nativeads\":\"an\",\"admob_interstital\":\"ai\",\"face_admob\":\"both\"}]}");
        Get_Ads app = (Get_Ads) activity.getApplicationContext();
        assertEquals("fn fi an ai both", app.getFaceNativeId() + " " + app.getFaceInterstitialId() + " "
                + app.getAdmobNativeId() + " " + app.getAdmobInterstitialId() + " " + app.getAdMode());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView).getVisibility());
        assertTrue(startShown(activity));
    }

    @Test
    public void failedFetchesToastAndKeepStartHidden() throws Exception {
        // The port comes from a socket that is then closed, so nothing listens there, and the
        // queue stub turns the refused connection into its no-connection error.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("config.url", "http://127.0.0.1:" + closed + "/blue/config78.json");
        StartActivity activity = fetch();
        assertEquals(NO_CONNECTION, ShadowToast.getTextOfLatestToast());
        assertFalse(startShown(activity));

        // The stub turns 500 into a server error, which is expected to show the server toast; it
        // turns 403 into an authentication error, which is expected to show the no-connection
        // toast.
        activity = fetch(500, "");
        assertEquals("The server could not be found. Please try again after some time!!", ShadowToast.getTextOfLatestToast());
        assertFalse(startShown(activity));

        activity = fetch(403, "");
        assertEquals(NO_CONNECTION, ShadowToast.getTextOfLatestToast());
        assertFalse(startShown(activity));

        // With a good server now answering, tapping the message text is expected to fetch again
        // and reveal Start.
        serve(200, config("face", "unit"));
        activity.findViewById(R.id.textView).performClick();
        Device.awaitAnswer();
        assertTrue(startShown(activity));
    }

    @Test
    public void configWithoutStationKeepsStartHidden() throws Exception {
        // A well-formed body without the ADS_STATION key is expected to leave Start hidden and
        // show the read-error toast.
        StartActivity activity = fetch(200, "{\"OTHER\":[]}");
        assertFalse(startShown(activity));
        assertEquals("The ads could not be read. Please try again after some time!", ShadowToast.getTextOfLatestToast());
    }

    /** Taps Start after a fetch with the given mode and ids, and checks that the guide screen follows the ad. */
    private void tapStart(String mode, String id) throws Exception {
        StartActivity activity = fetch(200, config(mode, id));
        activity.findViewById(R.id.start_button).performClick();
        // A progress dialog is expected right after the tap. Idling the looper runs the stub ad's
        // posted answer, after which the dialog must be closed and the guide started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        shadowMainLooper().idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CenterActivity.class.getName(), next.getComponent().getClassName());
        // The extra must equal the guide.json asset text, read through the same static helper of
        // StartActivity.
        assertEquals(StartActivity.readAssetText(activity, "guide.json"), next.getStringExtra("guide"));
    }

    @Test
    public void startReachesTheGuideThroughTheAdInEachMode() throws Exception {
        tapStart("face", "unit");
        tapStart("admob", "unit");
    }

    @Test
    public void startMovesOnWhenTheAdIdIsEmpty() throws Exception {
        // An empty id makes the stub ad fail to load, and the guide is still expected to open.
        tapStart("face", "");
        tapStart("admob", "");
    }

    @Test
    public void missingAssetReadsEmpty() {
        // A missing asset is expected to give an empty string rather than an exception; any
        // activity serves as the context, here EndActivity.
        assertEquals("", StartActivity.readAssetText(Robolectric.setupActivity(EndActivity.class), "missing.json"));
    }
}
