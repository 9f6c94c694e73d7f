// Stand-in for Facebook Audience Network (not served by any registry here): an ad, as the app's
// listeners receive it.
package com.facebook.ads;

public interface Ad {
}
