// Stand-in for Facebook Audience Network's native ad renderer: a placeholder that shows the word
// "Ad" in the attributes' button colours.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {

    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        // Unlike the SDK, draws only a placeholder, not the ad's content.
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setBackgroundColor(attributes.buttonColor);
        view.setTextColor(attributes.buttonTextColor);
        return view;
    }
}
