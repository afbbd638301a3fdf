/*
 * Receives consent form load errors; CallbackDispatcher implements it per screen.
 */
package app.dispatch;

import com.google.android.ump.FormError;

public interface LoadErrorListener {
    void onLoadError(FormError error);
}
