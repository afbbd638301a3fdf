package com.google.android.gms.internal.ads;

/**
 * Stand-in for the consent service's form error: b_2 is its code, e its message.
 */
public final class K0_2 {
    public final int b_2;
    public final Object e;

    public K0_2(int code, String message) {
        b_2 = code;
        e = message;
    }
}
