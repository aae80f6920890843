/*
 * Passes a placement id and a slot type to AdSession2, mapping type ids 1 to 4 onto the matching
 * AdSlots constants and any other id onto TYPE_OTHER.
 */
package ads.mediation;

public final class AdFormatType extends AdSession2 {
  public final int typeId;

  public AdFormatType(String placementId, int typeId) {
    super(placementId, typeId == 1 ? AdSlots.TYPE_1 : (typeId == 2 ? AdSlots.TYPE_2 : (typeId == 3 ? AdSlots.TYPE_3 : (typeId == 4 ? AdSlots.TYPE_4 : AdSlots.TYPE_OTHER))));
    this.typeId = typeId;
  }
}
