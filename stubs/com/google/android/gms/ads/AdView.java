// Stand-in for the banner view of Google's ad SDK, which no registry here serves: a plain View
// that shows a grey bar in place of an ad once one is asked for. No ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
    }
}
