/*
 * Stand-in for the AppBrain ad SDK, which no package registry here serves. It holds only what the
 * app calls and shows no ads: init does nothing, and no interstitial is ever ready.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public final class AppBrain {

    private static final Ads ADS = new Ads();

    /**
     * The context is ignored here, whereas the real SDK's init sets it up.
     */
    public static void init(Context context) {
    }

    public static Ads getAds() {
        return ADS;
    }

    public static final class Ads {
        /** Shows nothing: no ad is ever ready here. */
        public void showInterstitial(Activity activity) {
        }
    }
}
