/*
 * Callbacks that AdEventHandler forwards for load, failure, show and click events.
 */
package app.startup;

public interface AdInteractionListener {
    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShow();

    void onAdClick();
}
