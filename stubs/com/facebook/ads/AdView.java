// Stand-in for Facebook Audience Network's banner (not served by any registry here): a plain
// View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Nothing to fetch: the stand-in banner stays a plain View. */
    public void loadAd() {
    }
}
