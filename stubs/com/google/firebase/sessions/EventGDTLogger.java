package com.google.firebase.sessions;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for Firebase sessions' event logger, which is not served: it encodes an event's fields
 * as JSON bytes.
 */
public final class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return new JSONObject(Map.of("eventType", event.eventType, "sessionId", event.sessionId)).toString().getBytes(StandardCharsets.UTF_8);
    }
}
