/*
 * Outcome callback for an SDK start: onInitSuccess on success, or onError with a message.
 */
package ads.mediation;

public interface InitCallback {
    void onInitSuccess();

    void onError(String message);
}
