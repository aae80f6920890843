/*
 * Shared AdFactory that passes 5 to its superclass; create builds an AdFormatType from the given
 * name and 1.
 */
package ads.mediation;

import app.ads4.AdFactory;

public final class AdTypeFactory extends AdFactory {
    public static final AdTypeFactory instance = new AdTypeFactory();

    public AdTypeFactory() {
        super(5);
    }

    @Override
    public AdFormatType create(String name) {
        return new AdFormatType(name, 1);
    }
}
