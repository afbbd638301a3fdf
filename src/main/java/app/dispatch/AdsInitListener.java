package app.dispatch;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads SDK has started. No screen acts on it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public AdsInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete() {
    }
}
