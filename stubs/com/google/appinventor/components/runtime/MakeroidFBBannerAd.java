// Stand-in for a banner ad component: the ad service is not rebuilt; each load request is
// recorded with its placement ID.
package com.google.appinventor.components.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MakeroidFBBannerAd implements Component {
    /** The placement ID of each LoadAd request, in order. */
    public final List<String> loads = new CopyOnWriteArrayList<>();
    private String placementId = "";

    public MakeroidFBBannerAd(final Component container) {
    }

    public void PlacementID(final String id) {
        this.placementId = id;
    }

    public void LoadAd() {
        this.loads.add(this.placementId);
    }
}
