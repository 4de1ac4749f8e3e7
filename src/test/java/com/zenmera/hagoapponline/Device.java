/*
 * Drives the app end to end as a manual tool and lends awaitAnswer to StartActivityTest. run() may
 * start a local Python server, then repeatedly starts an activity, waits for pending answers, and
 * prints the visible text and the latest toast. The server process is destroyed in a finally block
 * however the run ends.
 */
package com.zenmera.hagoapponline;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: plays the device under Robolectric. It serves stubs/config on 127.0.0.1
 * (unless -Dconfig.url names another config), starts the manifest's launcher activity, waits for
 * the config answer and prints the screen; then, for each view id in -Dclicks, clicks that view,
 * follows the activity that the app started and prints the new screen. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

    /** Waits, at most ten seconds, for the request threads of the queue to end, then runs their answers. */
    static void awaitAnswer() throws InterruptedException {
        // Request threads are recognised by name, because the queue stub names each thread after
        // its own class; a thread that already ended returns from join at once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(c.a.a.v.m.class.getName())) {
                thread.join(10000);
            }
        }
        // Joining first ensures the answers are already posted to the main looper; idle then runs
        // them and anything they post in turn.
        shadowMainLooper().idle();
    }

    @Test
    public void run() throws Exception {
        Process server = null;
        if (System.getProperty("config.url") == null) {
            int port;
            // Binding port 0 lets the system pick a free port, which is read and released for the
            // Python server to bind.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            // Runs Python's built-in http.server on the loopback address, serving the stubs/config
            // folder; its output is discarded so it does not mix with the printed screens.
            server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1",
                    "--directory", new File("stubs/config").getAbsolutePath())
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // Polls every 100 ms until the server accepts a connection; after 101 failed tries,
            // about ten seconds, the last connection error is rethrown.
            for (int i = 0; ; i++) {
                try (Socket probe = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException notYet) {
                    if (i == 100) throw notYet;
                    Thread.sleep(100);
                }
            }
            System.setProperty("config.url", "http://127.0.0.1:" + port + "/blue/config78.json");
        }
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = start(launch);
            awaitAnswer();
            print(activity);
            String clicks = System.getProperty("clicks", "").trim();
            // Ids are split on runs of whitespace; an empty or unset property gives no clicks
            // instead of one empty id.
            for (String id : clicks.isEmpty() ? new String[0] : clicks.split("\\s+")) {
                System.out.println("> click " + id);
                activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
                awaitAnswer();
                Intent next = shadowOf(activity).getNextStartedActivity();
                // When a click starts no activity, the same screen is printed again, so a click
                // that only changes views in place still shows its result.
                if (next != null) {
                    activity = start(next);
                }
                print(activity);
            }
        } finally {
            if (server != null) {
                server.destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent's component class is loaded by reflection; the unchecked cast assumes it
        // names an Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        // The latest toast lasts for the whole Robolectric run, so one toast can be printed again
        // after later screens.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("Toast: " + toast);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden view and its
        // whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
