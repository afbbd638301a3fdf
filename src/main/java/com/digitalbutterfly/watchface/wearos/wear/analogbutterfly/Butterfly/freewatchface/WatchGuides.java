/*
 * An AdsActivity whose kind 2 selects its consent-callback branch.
 */
package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface;

public final class WatchGuides extends AdsActivity {
    public WatchGuides() {
        super(2);
    }
}
