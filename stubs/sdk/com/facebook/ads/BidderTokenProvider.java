/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. The bidder token is made on the device. */
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public final class BidderTokenProvider {
    private static String token;

    private BidderTokenProvider() {
    }

    public static synchronized String getBidderToken(Context context) {
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }
}
