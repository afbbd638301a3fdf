/*
 * Robolectric tests of DropdownHelper's end icon following touch exploration, and of kind 9 of
 * CallbackDispatcher handing a keyboard-committed image to a view's receive-content listener.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import dropdown.DropdownHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputHelpersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private DropdownHelper dropdown(int inputType) {
        AutoCompleteTextView text = new AutoCompleteTextView(context);
        text.setInputType(inputType);
        View endIcon = new View(context);
        // Starts at AUTO so any change made by the helper shows.
        endIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        return new DropdownHelper(text, endIcon);
    }

    @Test
    public void endIconFollowsTouchExplorationOnlyWhenNotEditable() {
        DropdownHelper readOnly = dropdown(InputType.TYPE_NULL);
        DropdownHelper editable = dropdown(InputType.TYPE_CLASS_TEXT);
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Changing the shadow's state notifies the listener that each DropdownHelper registered
        // through AccessibilityManagerCompat.
        shadowOf(manager).setTouchExplorationEnabled(true);
        // With exploration on, the icon of the TYPE_NULL field is hidden from accessibility.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, readOnly.endIconView.getImportantForAccessibility());
        shadowOf(manager).setTouchExplorationEnabled(false);
        // Turning exploration off sets YES rather than restoring AUTO.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, readOnly.endIconView.getImportantForAccessibility());
        // The editable field's icon stays at AUTO through both changes.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, editable.endIconView.getImportantForAccessibility());
    }

    @Test
    public void committedImageGoesToTheViewThatTakesImages() {
        Uri image = Uri.parse("content://app.images/1");
        InputContentInfoCompat info = new InputContentInfoCompat(image, new ClipDescription("picture", new String[] {"image/png"}), null);
        Uri[] received = new Uri[1];
        View takesImages = new View(context);
        // Accepts any image type; returning null tells the platform that the whole payload was
        // consumed.
        takesImages.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received[0] = payload.getClip().getItemAt(0).getUri();
            return null;
        });
        // Kind 9 reports true once the image's URI reaches the listener.
        assertTrue(new CallbackDispatcher(takesImages, 9).onCommitContent(info, 0, null));
        assertEquals(image, received[0]);
        // A view with no receive-content listener makes it report false.
        assertFalse(new CallbackDispatcher(new View(context), 9).onCommitContent(info, 0, null));
    }
}
