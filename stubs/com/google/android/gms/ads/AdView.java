// Stand-in for Google Mobile Ads' banner (not served by any registry here): a plain View.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing to fetch: the stand-in banner stays a plain View. */
    public void loadAd(AdRequest adRequest) {
    }
}
