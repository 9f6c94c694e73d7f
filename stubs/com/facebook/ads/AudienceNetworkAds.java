// Stand-in for Facebook Audience Network (not served by any registry here): initialize accepts
// the call and keeps the context it is given.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    static Context context;

    public static void initialize(Context context) {
        AudienceNetworkAds.context = context.getApplicationContext();
    }
}
