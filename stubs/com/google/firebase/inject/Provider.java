package com.google.firebase.inject;

/**
 * Stand-in for Firebase's provider of a component, which is not served.
 */
public interface Provider<T> {
    T get();
}
