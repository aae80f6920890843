/*
 * Shared factory, built with 4 passed to its base, that wraps each placement id in an AdFormatType
 * with 0 as its second argument.
 */
package ads.mediation;

import app.ads4.BaseFactory;

public final class AdFactory extends BaseFactory {

    public final static AdFactory instance = new AdFactory();

    public AdFactory() {

        super(4);
    }

    @Override
    public final AdFormatType createFormatType(String placementId) {

        return new AdFormatType(placementId, 0);
    }
}
