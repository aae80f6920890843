/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Unit group info of a network ad source; the private field K is its eCPM, as read by reflection. */
package com.anythink.core.common.g;

public class bq {
    private final double K;

    public bq(double ecpm) {
        this.K = ecpm;
    }
}
