/*
 * TextEntity bound to a fixed id, ThirdFormatFactory and the shared showLock cache; load passes
 * its text and the value to u_2.f with 3.
 */
package ads.mediation;

import vision.text.TextEntity;

public final class FacebookInterstitialPlacement extends TextEntity {

    public FacebookInterstitialPlacement() {

        super("IAD_PUB_1004438", ThirdFormatFactory.INSTANCE, AdSlots.showLock);
    }

    @Override
    public final void load(String value) {

        com.facebook.internal.u_2.f(text, value, 3);
    }
}
