package com.google.android.datatransport.runtime.firebase.transport;

/**
 * Stand-in for the transport runtime's dropped-event record: only the reasons an event is dropped,
 * with the one used here.
 */
public final class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
