// Stand-in for Facebook Audience Network's banner (not served by any registry here): a plain
// View of the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Nothing to fetch: the stand-in banner stays a plain View. */
    public void loadAd() {
    }
}
