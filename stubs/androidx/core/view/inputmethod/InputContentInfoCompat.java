/*
 * Always wraps the platform InputContentInfo, unlike androidx, which keeps its own fields below
 * API 25.
 */
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Stand-in for androidx core's InputContentInfoCompat, which is not served: over the platform's
 * InputContentInfo.
 */
public final class InputContentInfoCompat {
    private final InputContentInfo info;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }
}
