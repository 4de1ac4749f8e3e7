/*
 * Application-wide holder for the ad placement ids and ad mode, which the activities reach by
 * casting getApplicationContext(). fetchAds downloads a JSON config, copies five strings from the
 * first ADS_STATION entry into the fields through the setters, and makes the start button visible.
 * Any failure goes to offerRetry, which shows a message and runs fetchAds again when the status
 * text is tapped. The fields stay null until a setter runs.
 */
package com.zenmera.hagoapponline;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.j;
import c.a.a.o;
import c.a.a.r;
import c.a.a.s;
import c.a.a.t;
import c.a.a.v.l;
import c.a.a.v.m;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Get_Ads extends Application {

    private String faceNativeId;
    private String faceInterstitialId;
    private String admobNativeId;
    private String admobInterstitialId;
    /**
     * The activities compare this with "face" and "both" and send any other value down the AdMob
     * path.
     */
    private String adMode;


    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }

    public String getAdMode() {
        return adMode;
    }

    public String getFaceInterstitialId() {
        return faceInterstitialId;
    }

    public String getFaceNativeId() {
        return faceNativeId;
    }

    public void setAdmobInterstitialId(String admobInterstitialId) {
        this.admobInterstitialId = admobInterstitialId;
    }

    public void setAdmobNativeId(String admobNativeId) {
        this.admobNativeId = admobNativeId;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
    }

    public void setFaceInterstitialId(String faceInterstitialId) {
        this.faceInterstitialId = faceInterstitialId;
    }

    public void setFaceNativeId(String faceNativeId) {
        this.faceNativeId = faceNativeId;
    }

    /**
     * Starts a fetch of the remote config and reports through the three views: on success
     * progressBar and fetching_ads are hidden and startBtn shown, on any failure offerRetry is
     * called. offerRetry calls this again, and each call builds a new request.
     */
    public void fetchAds(final Activity activity, final ProgressBar progressBar, final TextView fetching_ads, final TextView startBtn)
    {


        // The config URL can be pointed elsewhere with the config.url system property; changing the
        // remote file's keys requires matching the getString names below.
        final String url = System.getProperty("config.url", "https://www.adconfig.example/blue/config78.json");
        // The request carries url and two callbacks: a(String) receives the response body, a(t)
        // receives failures.
        l request = new l
                (0, url, new o.b_2<String>() {

                    @Override
                    public void a(String response) {
                        try {
                            JSONObject config = new JSONObject(response);
                            JSONArray stations = config.getJSONArray("ADS_STATION");
                            // Only the first ADS_STATION entry is used; a missing key throws before
                            // Start is shown.
                            JSONObject station = stations.getJSONObject(0);
                            // If a later key is missing, the setters before it have already stored
                            // their values; without admob_interstital, for example, both face ids
                            // and admobNativeId are updated while admobInterstitialId and adMode
                            // keep their old values.
                            setFaceNativeId(station.getString("face_native"));
                            setFaceInterstitialId(station.getString("face_interstital"));
                            setAdmobNativeId(station.getString("admob_nativeads"));
                            setAdmobInterstitialId(station.getString("admob_interstital"));
                            setAdMode(station.getString("face_admob"));
                            progressBar.setVisibility(View.INVISIBLE);
                            fetching_ads.setVisibility(View.INVISIBLE);
                            // The start button is shown only on a full parse, so on any error it
                            // stays hidden and the status text offers to fetch again.
                            startBtn.setVisibility(View.VISIBLE);

                            Log.d("checck", "onResponse: "+getAdMode());


                        } catch (JSONException e) {
                            e.printStackTrace();
                            offerRetry(activity, progressBar, fetching_ads, startBtn, "The ads could not be read. Please try again after some time!");

                        }
                    }
                }, new o.a_2() {
                    @Override
                    public void a(t error) {

                        String message = "Something went wrong. Please try again after some time!";
                        // Types are tested in order and the first match sets the message; an error
                        // of none of these types keeps the generic text.
                        if (error instanceof j) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof r) {
                            message = "The server could not be found. Please try again after some time!!";
                        } else if (error instanceof c.a.a.a_2 || error instanceof c.a.a.l) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof s) {
                            message = "Connection TimeOut! Please check your internet connection.";
                        }
                        Log.d("message", "onErrorResponse: "+message);
                        offerRetry(activity, progressBar, fetching_ads, startBtn, message);

                    }
                }
                );


        // The request is handed to m.a(activity).a; results arrive later through the two
        // callbacks, not from this method.
        m.a(activity).a(request);







    }

    /**
     * Toasts and shows in the status text why the config could not be had, and fetches it again when
     * that text is tapped.
     */
    private void offerRetry(final Activity activity, final ProgressBar progressBar, final TextView fetching_ads, final TextView startBtn, String message)
    {
        Toast.makeText(activity,message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.INVISIBLE);
        fetching_ads.setText(message + "\nTap here to try again.");
        fetching_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the listener first makes each tap start exactly one fetch; further taps
                // do nothing until a new failure sets the listener again.
                fetching_ads.setOnClickListener(null);
                // Restores the loading text and the spinner that offerRetry changed before
                // retrying.
                fetching_ads.setText(R.string.fetching_ads);
                progressBar.setVisibility(View.VISIBLE);
                fetchAds(activity, progressBar, fetching_ads, startBtn);
            }
        });
    }

}
