/*
 * Holds a LoadErrorListener and passes each consent form load error, null included, straight to
 * it.
 */
package app.dispatch;

import com.google.android.ump.FormError;

public final class LoadErrorForwarder {
    public final LoadErrorListener listener;

    public LoadErrorForwarder(LoadErrorListener loadErrorListener) {
        this.listener = loadErrorListener;
    }

    public final void onLoadError(FormError error) {
        this.listener.onLoadError(error);
    }
}
