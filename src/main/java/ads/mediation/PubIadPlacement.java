package ads.mediation;

import placement.PlacementBase;

/**
 * Placement built with a fixed id and the shared format and channel settings.
 */
public final class PubIadPlacement extends PlacementBase {

    public PubIadPlacement() {
        super("IAD_PUB_1004436", PlacementOptions.format, PlacementChannels.channel);
    }

    @Override
    public final void load(String message) {
        com.facebook.internal.u_2.f(text, message, 5);
    }
}
