package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: it shows nothing and records its load requests.
 */
public final class AdView extends View {
    public int loadRequests;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd() {
        loadRequests++;
    }
}
