// Stand-in for the Mobile Ads AdListener.
package com.google.android.gms.ads;

/**
 * The library's listener also has onAdOpened, onAdClosed and onAdClicked.
 */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}
}
