package app.dispatch;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.AdsActivity;

/**
 * Global layout fires repeatedly. bannerRequested.getAndSet(true) ensures loadBanner runs at most
 * once per screen.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AdsActivity mit;

    public BannerLayoutListener(AdsActivity installationGuides, int i) {
        kind = i;
        mit = installationGuides;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                AdsActivity installationGuides = mit;
                // Kind 0 rechecks consent. The flag is set before that check, so a refused first
                // attempt is not tried again by this listener.
                if (!installationGuides.bannerRequested.getAndSet(true) && installationGuides.consentManager.consentInfo.canRequestAds()) {
                    installationGuides.loadBanner();
                    return;
                }
                return;
            default:
                AdsActivity installationGuides2 = mit;
                if (!installationGuides2.bannerRequested.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    installationGuides2.loadBanner();
                    return;
                }
                return;
        }
    }
}
