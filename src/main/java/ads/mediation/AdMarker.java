/*
 * Declares no members; implementing it only tags a type.
 */
package ads.mediation;

public interface AdMarker {}
