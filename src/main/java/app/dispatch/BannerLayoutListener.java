/*
 * Listens for global layout passes and has an AdsActivity load its banner at most once via the
 * shared bannerRequested flag; kind 0 also demands ad consent.
 */
package app.dispatch;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.AdsActivity;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AdsActivity activity;

    public BannerLayoutListener(AdsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                // getAndSet runs first, so a pass without consent still claims the flag and no
                // later pass requests.
                if (!activity.bannerRequested.getAndSet(true) && activity.consentManager.consentInfo.canRequestAds()) {
                    activity.loadBanner();
                    return;
                }
                return;
            default:
                // No consent check here; CallbackDispatcher registers kind 1 only after
                // canRequestAds has passed.
                if (!activity.bannerRequested.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    activity.loadBanner();
                    return;
                }
                return;
        }
    }
}
