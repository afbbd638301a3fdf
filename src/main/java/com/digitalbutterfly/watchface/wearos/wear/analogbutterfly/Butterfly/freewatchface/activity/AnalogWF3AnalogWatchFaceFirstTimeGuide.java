/*
 * An AdsActivity with kind 5, which selects the CallbackDispatcher branch that runs once ads
 * consent is gathered.
 */
package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.AdsActivity;

public final class AnalogWF3AnalogWatchFaceFirstTimeGuide extends AdsActivity {
    public AnalogWF3AnalogWatchFaceFirstTimeGuide() {
        super(5);
    }
}
