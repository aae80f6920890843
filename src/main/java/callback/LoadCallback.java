package callback;

import ads.mediation.OmState;

/** Told how a placement's load ended: OM_SUCCESS when an ad is ready, OM_FAILED otherwise. */
public interface LoadCallback {
    void onResult(OmState state);
}
