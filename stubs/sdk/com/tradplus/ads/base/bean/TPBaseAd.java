/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. */
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
