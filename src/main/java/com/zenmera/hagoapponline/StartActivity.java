/*
 * Entry screen that fetches the ad config on creation and, when Start is tapped, opens
 * CenterActivity with the guide from the guide.json asset after an interstitial ad. loadAdConfig
 * hands the screen's views to Get_Ads.fetchAds, which makes the Start button visible only after
 * storing the ad mode and ids. The click handler picks the Audience Network or admobInterstitialAd
 * path from that mode; each path keeps a progress dialog up until its ad ends or fails and then
 * starts the intent.
 */
package com.zenmera.hagoapponline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class StartActivity extends Activity {

    /**
     * Returns the whole asset at path decoded as UTF-8; if opening or reading throws IOException,
     * the trace is printed and an empty string is returned instead of an exception.
     */
    public static String readAssetText(Context ctxt, String path) {
        try {
            InputStream is = ctxt.getAssets().open(path);

            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";

        }
    }

    /**
     * Assigned in showAdmobInterstitialThen; the click handler and showInterstitialThen use locals
     * of the same name instead.
     */
    Get_Ads appState;
    /**
     * Holds the instance from the latest showAdmobInterstitialThen call so its callback can reach
     * b() and i() on it.
     */
    l admobInterstitialAd;

    /**
     * Looks up the status text, Start button and progress bar and gives them to fetchAds, which
     * toggles them as the fetch succeeds or fails.
     */
    private void loadAdConfig(){
        TextView fetching_ads = this.findViewById(R.id.textView);
        final TextView start_btn = this.findViewById(R.id.start_button);
        final ProgressBar progressBar = this.findViewById(R.id.progressBar);
        ((Get_Ads) this.getApplicationContext()).fetchAds(StartActivity.this,progressBar,fetching_ads,start_btn);


    }


    /**
     * Same flow as the interstitial step in CenterActivity but started from this activity and
     * without logging: a dialog the user cannot dismiss is shown, the ad is shown once loaded, and
     * the intent starts only on a load error or when the ad is dismissed.
     */
    private void showInterstitialThen(final Intent intent){



        final InterstitialAd interstitialAd;
        final ProgressDialog progressDialog = new ProgressDialog(StartActivity.this);
        progressDialog.setMessage("Loading, Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        Get_Ads appState = ((Get_Ads) StartActivity.this.getApplicationContext());
        interstitialAd = new InterstitialAd(StartActivity.this, appState.getFaceInterstitialId());
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad failed to load
                                interstitialAd.destroy();
                                // A failed ad does not block progress; the guide still opens
                                // straight away.
                                if(progressDialog.isShowing()){progressDialog.dismiss();}
                                startActivity(intent);

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad is loaded and ready to be displayed

                                // Show the ad
                                if(interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                }

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback



                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback

                                interstitialAd.destroy();
                                // The dialog has stayed up behind the ad since loadAd and is
                                // closed only here or in onError.
                                if(progressDialog.isShowing()){progressDialog.dismiss();}
                                startActivity(intent);
                            }

                        }));

    }


    /**
     * Loads through admobInterstitialAd behind a spinner dialog; when V runs with b() true the
     * dialog is dismissed before i(), and D or E dismiss any dialog still showing and start
     * intent.
     */
    public void showAdmobInterstitialThen(final Intent intent){

        final ProgressDialog progressDialog = new ProgressDialog(StartActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading ads Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        appState = ((Get_Ads) this.getApplicationContext());
        admobInterstitialAd = new l(this);
        admobInterstitialAd.f(appState.getAdmobInterstitialId());
        admobInterstitialAd.c(new e.a_2().d());


        admobInterstitialAd.d(new c_2() {
            @Override
            public void W() {

            }

            @Override
            public void V() {
                // When b() returns false this callback leaves the dialog up and does nothing else.
                if(admobInterstitialAd.b()) {
                    progressDialog.dismiss();
                    admobInterstitialAd.i();
                }
            }

            @Override
            public void D() {
                if(progressDialog.isShowing()){progressDialog.dismiss();}
                startActivity(intent);
            }

            @Override
            public void n() {

            }

            @Override
            public void R() {

            }

            @Override
            public void E(int i) {
                // Any int passed to E leads to the same navigation as D.
                if(progressDialog.isShowing()){progressDialog.dismiss();}
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
       // The fetch starts before the click handler exists; that handler reads adMode, which only
       // the success path of fetchAds sets.
       loadAdConfig();

        // Initialises the Audience Network SDK that the InterstitialAd in showInterstitialThen
        // comes from.
        AudienceNetworkAds.initialize(StartActivity.this);

        final TextView start_btn = this.findViewById(R.id.start_button);


        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read at tap time, so a retry that stored a new mode is honoured by
                // later taps.
                Get_Ads appState = ((Get_Ads) StartActivity.this.getApplicationContext());
                if(appState.getAdMode().equals("face")){
                    // guide.json is read again on every tap and passed whole as the "guide" string
                    // extra, which CenterActivity parses as a JSON array.
                    showInterstitialThen(new Intent(StartActivity.this, CenterActivity.class).putExtra("guide",readAssetText(StartActivity.this,"guide.json")));
                }
                else {
                    if(appState.getAdMode().equals("both")){
                        Random random = new Random();
                        // nextInt(2) gives 0 or 1 with equal odds: 0 uses showInterstitialThen, 1
                        // showAdmobInterstitialThen, with the same target activity and extra
                        // either way.
                        int m = random.nextInt(2);
                        if(m==0){
                            showInterstitialThen(new Intent(StartActivity.this, CenterActivity.class).putExtra("guide",readAssetText(StartActivity.this,"guide.json")));
                        }else {
                            showAdmobInterstitialThen(new Intent(StartActivity.this, CenterActivity.class).putExtra("guide",readAssetText(StartActivity.this,"guide.json")));
                        }
                    }
                    else {
                        // Any mode other than "face" or "both" goes through the AdMob interstitial.
                        showAdmobInterstitialThen(new Intent(StartActivity.this, CenterActivity.class).putExtra("guide",readAssetText(StartActivity.this,"guide.json")));

                    }

                }
            }
        });


    }
}
