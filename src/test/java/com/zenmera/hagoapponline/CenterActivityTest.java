/*
 * Robolectric tests of the guide screen. open() sets the ad mode and all four ad ids on the
 * application, as a fetched config would, then builds CenterActivity with a JSON guide array in
 * the "guide" extra. The tests check that the first entry is shown, and that the native-ad
 * container gets a view only for a non-empty id. They also check that Next starts another
 * CenterActivity with the remaining entries, or EndActivity after the last entry.
 */
package com.zenmera.hagoapponline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CenterActivityTest {

    private static final String GUIDE = "[{\"title\":\"T1\",\"article\":\"A1\"},{\"title\":\"T2\",\"article\":\"A2\"}]";

    /** Opens the guide screen as StartActivity does, after a config of the given mode and ad ids. */
    private static CenterActivity open(String mode, String id, String guide) {
        // The Robolectric application must be Get_Ads for this cast; each open() overwrites the
        // shared ids, so a second open in one test sees only its own values.
        Get_Ads app = (Get_Ads) RuntimeEnvironment.getApplication();
        app.setAdMode(mode);
        app.setFaceNativeId(id);
        app.setFaceInterstitialId(id);
        app.setAdmobNativeId(id);
        app.setAdmobInterstitialId(id);
        return Robolectric.buildActivity(CenterActivity.class,
                new Intent(app, CenterActivity.class).putExtra("guide", guide)).setup().get();
    }

    private static Intent tapNext(CenterActivity activity) {
        activity.findViewById(R.id.next).performClick();
        // Runs what the stub ads posted to the main looper, so any activity started from their
        // callbacks is recorded before getNextStartedActivity reads it.
        shadowMainLooper().idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFirstEntryAndTheNativeAdInFaceMode() {
        CenterActivity activity = open("face", "unit", GUIDE);
        assertEquals("T1", text(activity, R.id.title));
        assertEquals("A1", text(activity, R.id.article));
        // A non-empty id lets the stub load succeed, so one rendered ad view is expected; with an
        // empty id the stub reports an error and the container stays empty.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());

        activity = open("face", "", GUIDE);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void nextPassesTheRestOnThroughTheAd() throws Exception {
        Intent next = tapNext(open("admob", "unit", GUIDE));
        assertEquals(CenterActivity.class.getName(), next.getComponent().getClassName());
        // The two-entry guide minus the shown entry leaves a one-element array whose entry is T2.
        JSONArray rest = new JSONArray(next.getStringExtra("guide"));
        assertEquals(1, rest.length());
        assertEquals("T2", rest.getJSONObject(0).getString("title"));
    }

    @Test
    public void nextAfterTheLastEntryOpensTheEndScreen() {
        Intent next = tapNext(open("face", "unit", "[{\"title\":\"T1\",\"article\":\"A1\"}]"));
        assertEquals(EndActivity.class.getName(), next.getComponent().getClassName());
        EndActivity end = Robolectric.buildActivity(EndActivity.class, next).setup().get();
        ViewGroup content = end.findViewById(android.R.id.content);
        // The end layout's first child under the content root is expected to be a TextView showing
        // the end string.
        assertEquals(end.getString(R.string.end), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
