/*
 * An AdsActivity whose kind 1 selects its consent-callback branch.
 */
package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface;

public final class InstallationGuides extends AdsActivity {
    public InstallationGuides() {
        super(1);
    }
}
