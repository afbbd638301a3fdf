/*
 * Thin wrappers over android.util.Log that prefix each tag with TRuntime.
 */
package logging;

import android.util.Log;

/**
 * The transport's log, under tags of its own.
 */
public final class TransportLog {
    public static String tag(String name) {
        // For example, tag("Uploader") gives TRuntime.Uploader.
        return "TRuntime." + name;
    }

    public static void error(String name, String message, Throwable throwable) {
        Log.e(tag(name), message, throwable);
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        // Checked first so the message is formatted only when DEBUG is enabled for the tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
