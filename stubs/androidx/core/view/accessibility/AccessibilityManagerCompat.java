package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityManager;

/**
 * Stand-in for androidx core's AccessibilityManagerCompat, which is not served: hands on to the
 * platform AccessibilityManager.
 */
public final class AccessibilityManagerCompat {
    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    public static boolean addTouchExplorationStateChangeListener(AccessibilityManager manager, TouchExplorationStateChangeListener listener) {
        return manager.addTouchExplorationStateChangeListener(listener::onTouchExplorationStateChanged);
    }
}
