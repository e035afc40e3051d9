// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so no ad is ever served.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
