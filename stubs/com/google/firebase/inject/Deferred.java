package com.google.firebase.inject;

/**
 * Stand-in for Firebase's deferred component, which is not served: only its handler type.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
