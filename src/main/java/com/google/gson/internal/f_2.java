package com.google.gson.internal;

/**
 * The app's merged pair of a number and a text: an ad error (code, message) or a number format
 * (id, pattern).
 */
public final class f_2 {
    public final int t;
    public final String u;

    public f_2(int t, String u) {
        this.t = t;
        this.u = u;
    }

    @Override
    public String toString() {
        return t + ": " + u;
    }
}
