package http;

import java.net.URL;

/**
 * An upload's outcome: the status code, the redirect URL if any, and how long to wait before the
 * next request.
 */
public final class UploadResponse {
    public final int code;
    public final URL redirect;
    public final long waitMillis;

    public UploadResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
