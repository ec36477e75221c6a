// Stand-in for an interstitial ad component: records its load requests as the banner stand-in does.
package com.google.appinventor.components.runtime;

public class MakeroidFBInterstitialAd extends MakeroidFBBannerAd {
    public MakeroidFBInterstitialAd(final Component container) {
        super(container);
    }
}
