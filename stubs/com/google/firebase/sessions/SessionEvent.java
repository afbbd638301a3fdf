package com.google.firebase.sessions;

/**
 * Stand-in for a Firebase session event, which is not served.
 */
public final class SessionEvent {
    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
