/*
 * Singleton FormatFactory built with code 1 whose createFormat wraps the given placement id in an
 * AdFormatType with type 2; INSTANCE and instance refer to the same object.
 */
package ads.mediation;

import factory.FormatFactory;

public final class FirstFormatFactory extends FormatFactory {
    public static final FirstFormatFactory INSTANCE = new FirstFormatFactory();

    public static final FirstFormatFactory instance = INSTANCE;

    public FirstFormatFactory() {
        super(1);
    }

    @Override
    public final AdFormatType createFormat(String placementId) {
        return new AdFormatType(placementId, 2);
    }
}
