package app.dispatch;

import com.google.android.gms.internal.ads.K0_2;

/**
 * Passes each load error, possibly null, unchanged to the wrapped listener.
 */
public final class LoadErrorForwarder {
    public final LoadErrorListener listener;

    public LoadErrorForwarder(LoadErrorListener loadErrorListener) {
        this.listener = loadErrorListener;
    }

    public final void onLoadError(K0_2 error) {
        this.listener.onLoadError(error);
    }
}
