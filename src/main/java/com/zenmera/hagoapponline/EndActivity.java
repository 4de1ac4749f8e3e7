package com.zenmera.hagoapponline;

import android.app.Activity;
import android.os.Bundle;

/**
 * The end screen that CenterActivity opens after the last guide entry.
 */
public class EndActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CenterActivityTest expects this layout's first view to be a TextView showing
        // R.string.end.
        setContentView(R.layout.activity_end);
    }
}
