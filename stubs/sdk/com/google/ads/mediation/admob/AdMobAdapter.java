/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. Network-extras key class for AdRequest.Builder.addNetworkExtrasBundle. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
