/* Stand-in for Google's ad classes: a plain grey banner. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }
}
