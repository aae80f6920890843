/*
 * TextEntity for a given id that uses ResultFactory and the shared rewardedLock cache; load passes
 * its text and the value to u_2.f with 2.
 */
package ads.mediation;

import vision.text.TextEntity;

public final class ThirdPartyAdPlacement extends TextEntity {

    public ThirdPartyAdPlacement(String str) {

        super(str, ResultFactory.instance, AdSlots.rewardedLock);
    }

    @Override
    public final void load(String value) {

        com.facebook.internal.u_2.f(text, value, 2);
    }
}
