/*
 * Singleton FormatFactory built with code 3 whose createFormat wraps the given placement id in an
 * AdFormatType with type 4; INSTANCE and instance are the same object.
 */
package ads.mediation;

import factory.FormatFactory;

public final class ThirdFormatFactory extends FormatFactory {
    public static final ThirdFormatFactory INSTANCE = new ThirdFormatFactory();

    public static final ThirdFormatFactory instance = INSTANCE;

    public ThirdFormatFactory() {
        super(3);
    }

    @Override
    public final AdFormatType createFormat(String placementId) {
        return new AdFormatType(placementId, 4);
    }
}
