/*
 * An AdsActivity with kind 7, which selects the CallbackDispatcher branch run once ads consent is
 * gathered.
 */
package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.AdsActivity;

public final class AnalogWF3AnalogWatchFaceSettings extends AdsActivity {
    public AnalogWF3AnalogWatchFaceSettings() {
        super(7);
    }
}
