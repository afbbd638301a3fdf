/*
 * Turns the upload server's response body into the wait time before the next request.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

/**
 * The upload server's JSON answer: nextRequestWaitMillis, 0 when absent.
 */
public final class ServerResponse {
    public final long waitMillis;

    public ServerResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ServerResponse parse(BufferedReader reader) throws IOException {
        try {
            // Lines are joined with no separator, so a body of {"nextRequestWaitMillis":42} gives
            // 42.
            return new ServerResponse(new JSONObject(reader.lines().collect(Collectors.joining())).optLong("nextRequestWaitMillis", 0));
        } catch (JSONException e) {
            // Malformed JSON comes out as an IOException, the same failure as a broken read.
            throw new IOException(e);
        }
    }
}
