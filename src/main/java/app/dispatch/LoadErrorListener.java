package app.dispatch;

import com.google.android.gms.internal.ads.K0_2;

/**
 * Receives ad load errors; the implementations here accept null.
 */
public interface LoadErrorListener {
    void onLoadError(K0_2 error);
}
