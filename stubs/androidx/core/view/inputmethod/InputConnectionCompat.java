package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

/**
 * Stand-in for androidx core's InputConnectionCompat, which is not served: committed keyboard
 * content goes to the view's receive-content path, as on the platform.
 */
public final class InputConnectionCompat {
    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts);
    }

    /** True when the view took all of the content. */
    public static boolean a(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            info.requestPermission();
        }
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfo payload = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(opts).build();
        return view.performReceiveContent(payload) == null;
    }
}
