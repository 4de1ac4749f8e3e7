// Stand-in for Facebook Audience Network's native ad colours; the placeholder draws the button's.
package com.facebook.ads;

import android.content.Context;

/**
 * Only the two button setters keep their colour; the constructor and the other setters ignore
 * their arguments.
 */
public class NativeAdViewAttributes {

    int buttonColor;
    int buttonTextColor;

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
