package http;

import java.net.URL;

/**
 * One upload: where it goes, the body to encode and the API key, which may be null.
 */
public final class UploadRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public UploadRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
