package common;

import com.google.android.ump.FormError;

/**
 * Stand-in for the ads consent service, which is not rebuilt: the consent information, one for the
 * app. Ads are not allowed and privacy options are not required until a test sets them; the consent
 * request and the privacy form hand back the error a test set, else null.
 */
public final class AdsConsent {
    public static final AdsConsent INSTANCE = new AdsConsent();

    public boolean adsAllowed;
    public boolean privacyOptionsRequired;
    public FormError error;

    public boolean canRequestAds() {
        return adsAllowed;
    }

    public FormError requestConsent() {
        return error;
    }

    public FormError showPrivacyOptionsForm() {
        return error;
    }
}
