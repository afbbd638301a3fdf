package com.google.android.datatransport.runtime.firebase.transport;

/**
 * Stand-in for the transport runtime's reasons an event is dropped, with the one used here.
 */
public enum LogEventDropped$Reason {
    MESSAGE_TOO_OLD
}
