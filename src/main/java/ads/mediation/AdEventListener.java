/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package ads.mediation;

public interface AdEventListener {
}
