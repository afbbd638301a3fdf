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
                // Kind 0 rechecks consent. The flag is set before that check, so a refused first
                // attempt is not tried again by this listener.
                if (!mit.bannerRequested.getAndSet(true) && mit.consentManager.consentInfo.canRequestAds()) {
                    mit.loadBanner();
                    return;
                }
                return;
            default:
                if (!mit.bannerRequested.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    mit.loadBanner();
                    return;
                }
                return;
        }
    }
}
