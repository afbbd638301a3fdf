package androidx.core.view;

import android.view.View;

/**
 * Stand-in for androidx core's ViewCompat, which is not served: hands on to the platform.
 */
public final class ViewCompat {
    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
