/*
 * Shows one step of a guide that arrives as a JSON array in the "guide" extra, and moves to the
 * next step only after an interstitial ad has closed or failed. onCreate fills the title and
 * article from the array's first object, loads a native Audience Network ad or calls AdmobAdLoader
 * depending on the ad mode, and wires the Next button. Next drops that first object and starts
 * either a new CenterActivity carrying the rest of the array or EndActivity when nothing is left.
 * Mode and ad ids come from the Get_Ads application object.
 */
package com.zenmera.hagoapponline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.l;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class CenterActivity extends Activity {


    /**
     * Set only by showAdmobInterstitialThen; the other methods read the application object into
     * locals of the same name that hide this field.
     */
    Get_Ads appState;

    /**
     * Replaced on each showAdmobInterstitialThen call and kept in a field so that call's callback
     * can reach b() and i() on the instance it just created.
     */
    l admobInterstitialAd;
    /**
     * Holds the remaining guide steps; it starts empty and stays empty if the "guide" extra cannot
     * be parsed, so length() then reads 0.
     */
    JSONArray guideitems = new JSONArray();

    /**
     * Log tag used by the Audience Network interstitial listener.
     */
    String our_tag = "CCCC";


    /**
     * Shows an Audience Network interstitial behind a blocking progress dialog, then starts intent
     * from current once the ad closes or fails to load. The dialog stays up behind the ad, because
     * only onError and onInterstitialDismissed dismiss it, and those two are also the only places
     * the intent is started.
     */
    private void showInterstitialThen(final Context current, final Intent intent) {


        final InterstitialAd interstitialAd;
        // setCancelable(false) blocks the back key and setCanceledOnTouchOutside(false) blocks
        // outside taps, so the user cannot leave the dialog while the ad loads.
        final ProgressDialog progressDialog = new ProgressDialog(current);
        progressDialog.setMessage("Loading, Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();



        Get_Ads appState = ((Get_Ads) CenterActivity.this.getApplicationContext());
        // The placement id is the faceInterstitialId stored by fetchAds.
        interstitialAd = new InterstitialAd(current,appState.getFaceInterstitialId());
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad failed to load
                                Log.d(our_tag, "onError: "+adError.getErrorMessage());

                                // On a load failure the ad is released and navigation goes ahead
                                // at once, so a missing ad never stops the user from moving on.
                                interstitialAd.destroy();
                                if(progressDialog.isShowing()){progressDialog.dismiss();}
                                current.startActivity(intent);

                            }


                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad is loaded and ready to be displayed
                                Log.d(our_tag, "onAdLoaded: ");
                                // Show the ad
                                if(interstitialAd.isAdLoaded()) {
                                    // Showing happens from the load callback; until then only the
                                    // progress dialog is visible.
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
                                Log.d(our_tag, "onLoggingImpression: ");



                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback
                                Log.d(our_tag, "onInterstitialDisplayed: ");

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                                Log.d(our_tag, "onInterstitialDismissed: ");

                                // Closing the ad ends the flow the same way as a load error:
                                // release, dismiss, navigate.
                                interstitialAd.destroy();
                                if(progressDialog.isShowing()){progressDialog.dismiss();}
                                current.startActivity(intent);
                            }

                        }));

    }

    /**
     * Loads an Audience Network native ad and, only when it loads, renders it with fixed colours
     * into container; on error nothing is added and the container is left as it was.
     */
    private void loadNativeAd(final LinearLayout container)
    {
        Get_Ads appState = ((Get_Ads) CenterActivity.this.getApplicationContext());
        final NativeAd nativeAd = new NativeAd(this,appState.getFaceNativeId());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Native ad is loaded and ready to be displayed

                // Create native UI using the ad metadata.

                // Inflate Native Ad into Container
                NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes(CenterActivity.this)
                        .setBackgroundColor(Color.TRANSPARENT)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.WHITE)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);
                View adView = NativeAdView.render(CenterActivity.this, nativeAd, viewAttributes);
                // Width fills the container and height is 800, which LinearLayout.LayoutParams
                // takes in pixels, so the on-screen size varies with density: on a screen with 3
                // pixels per dp that is about 267 dp.
                container.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,800));


            }

            @Override
            public void onAdClicked(Ad ad) {

                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                // Native ad impression
            }
        }));
    }

    /**
     * Loads an interstitial through admobInterstitialAd behind a spinner dialog and starts intent
     * from this activity once callback D or E runs. When V runs and b() returns true the dialog is
     * dismissed before i() is called; otherwise V does nothing.
     */
    public void showAdmobInterstitialThen(final Intent intent){

        final ProgressDialog progressDialog = new ProgressDialog(CenterActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading ads Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        appState = ((Get_Ads) getApplicationContext());
        // A new instance per call, so each tap loads afresh; the reference from any earlier call
        // is overwritten.
        admobInterstitialAd = new l(CenterActivity.this);
        // The AdMob interstitial is loaded with the id from getAdmobInterstitialId.
        admobInterstitialAd.f(appState.getAdmobInterstitialId());
        admobInterstitialAd.c(new e.a_2().d());


        admobInterstitialAd.d(new c_2() {
            @Override
            public void W() {

            }

            @Override
            public void V() {
                if(admobInterstitialAd.b()) {
                    progressDialog.dismiss();
                    admobInterstitialAd.i();
                }
            }

            // D and E end the flow identically, dismissing a dialog still showing and then
            // navigating, so the next screen opens whichever of the two is called.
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

            // The int argument is not read; every value leads to the same navigation.
            @Override
            public void E(int i) {
                if(progressDialog.isShowing()){progressDialog.dismiss();}
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center);
        Get_Ads appState = ((Get_Ads) this.getApplicationContext());
        // Mode "face" loads the native ad into native_ad_container, "both" picks that or
        // AdmobAdLoader at random, and any other value uses AdmobAdLoader.
        if(appState.getAdMode().equals("face")){
            loadNativeAd(findViewById(R.id.native_ad_container));
        }
        else {
                if(appState.getAdMode().equals("both")){
                    Random random = new Random();
                    // nextInt(2) yields 0 or 1 with equal odds: 0 loads the native ad, 1 passes
                    // this activity to AdmobAdLoader.load(true, ...).
                    int m = random.nextInt(2);
                    if(m==0){
                        loadNativeAd(findViewById(R.id.native_ad_container));
                    }else {
                        new AdmobAdLoader(CenterActivity.this).load(true, CenterActivity.this);

                    }
                }
                else {
                    new AdmobAdLoader(CenterActivity.this).load(true, CenterActivity.this);

                }

        }




        final TextView  title = this.findViewById(R.id.title);
        final TextView  article = this.findViewById(R.id.article);
        TextView  next = this.findViewById(R.id.next);

        try {
            // The extra holds the whole remaining guide as JSON text; only index 0 is displayed
            // here.
            guideitems = new JSONArray(getIntent().getStringExtra("guide"));
            title.setText(guideitems.optJSONObject(0).optString("title"));
            article.setText(guideitems.optJSONObject(0).optString("article"));
        } catch (JSONException e) {
            e.printStackTrace();
        }



        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Removing first is what advances the guide: with three steps, this screen
                    // shows step 1, Next passes the two remaining steps to a new CenterActivity,
                    // which later passes one; once that last one is removed, length() is 0 and
                    // EndActivity is started.
                    guideitems.remove(0);
                    Get_Ads appState = ((Get_Ads) CenterActivity.this.getApplicationContext());
                    // Mode "face" always uses the Audience Network interstitial, "both" chooses
                    // per tap, and any other mode uses showAdmobInterstitialThen.
                    if(appState.getAdMode().equals("face")){
                        if(guideitems.length()>0) {

                            showInterstitialThen(CenterActivity.this, new Intent(CenterActivity.this, CenterActivity.class).putExtra("guide",guideitems.toString()));
                        }else {
                            showInterstitialThen(CenterActivity.this, new Intent(CenterActivity.this, EndActivity.class));
                        }
                    }
                    else {
                           if(appState.getAdMode().equals("both")){
                               Random random = new Random();
                               int m = random.nextInt(2);
                               // After the last article, continue to the end screen
                               Intent nextIntent = guideitems.length()>0
                                       ? new Intent(CenterActivity.this, CenterActivity.class).putExtra("guide",guideitems.toString())
                                       : new Intent(CenterActivity.this, EndActivity.class);
                                // 0 goes through showInterstitialThen and 1 through
                                // showAdmobInterstitialThen; both receive the same nextIntent.
                                if(m==0){
                                    showInterstitialThen(CenterActivity.this, nextIntent);
                                }else {
                                    showAdmobInterstitialThen(nextIntent);
                                }
                            }else {
                               // Same target choice as the other branches: the rest of the guide
                               // while steps remain, EndActivity after the last.
                               if(guideitems.length()>0) {
                                   showAdmobInterstitialThen(new Intent(CenterActivity.this, CenterActivity.class).putExtra("guide",guideitems.toString()));
                               }else {
                                   showAdmobInterstitialThen(new Intent(CenterActivity.this, EndActivity.class));
                               }

                           }

                    }



            }
        });



    }
}
