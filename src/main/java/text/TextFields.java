package text;

import android.text.InputType;
import android.widget.EditText;

/**
 * Helpers for text fields.
 */
public final class TextFields {
    /** A field can be typed into unless its input type is TYPE_NULL. */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
