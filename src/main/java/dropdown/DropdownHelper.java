package dropdown;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import app.dispatch.CallbackDispatcher;

/**
 * A dropdown field and its end icon. While touch exploration is on, the end icon of a dropdown that
 * cannot be typed into is hidden from accessibility.
 */
public final class DropdownHelper {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View endIconView;

    public DropdownHelper(AutoCompleteTextView autoCompleteTextView, View endIconView) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.endIconView = endIconView;
        AccessibilityManager manager = (AccessibilityManager) endIconView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(manager, new CallbackDispatcher(this, 17));
    }
}
