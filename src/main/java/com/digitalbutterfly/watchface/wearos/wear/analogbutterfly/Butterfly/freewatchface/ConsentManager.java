package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface;

import app.dispatch.LoadErrorForwarder;

import common.AdsConsent;

/**
 * Gathers ads consent and shows the privacy options form. Both hand their error, or null, to the
 * listener.
 */
public final class ConsentManager {
    public final AdsConsent consentInfo = AdsConsent.INSTANCE;

    public boolean isPrivacyOptionsRequired() {
        return consentInfo.privacyOptionsRequired;
    }

    public void gatherConsent(LoadErrorForwarder listener) {
        listener.onLoadError(consentInfo.requestConsent());
    }

    public void showPrivacyOptionsForm(LoadErrorForwarder listener) {
        listener.onLoadError(consentInfo.showPrivacyOptionsForm());
    }
}
