/*
 * TextEntity bound to a fixed placement id, AdTypeFactory.instance and AdSlots.interstitialLock;
 * load hands its text and the message on.
 */
package ads.mediation;

import vision.text.TextEntity;

public final class PubIadPlacement extends TextEntity {

    public PubIadPlacement() {
        super("IAD_PUB_1004436", AdTypeFactory.instance, AdSlots.interstitialLock);
    }

    @Override
    public final void load(String message) {
        com.facebook.internal.u_2.f(text, message, 5);
    }
}
