/*
 * An AdsActivity with kind 6, which selects the CallbackDispatcher branch run once ads consent is
 * gathered.
 */
package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.AdsActivity;

public final class AnalogWF3AnalogWatchFaceFrameGuide extends AdsActivity {
    public AnalogWF3AnalogWatchFaceFrameGuide() {
        super(6);
    }
}
