package factory;

import ads.mediation.AdFormatType;
import loader.AdLoader;

/** A format registry whose subclasses make their sessions in createFormat. */
public abstract class FormatFactory extends AdLoader {
    protected FormatFactory(int id) {
        super(id);
    }

    public abstract AdFormatType createFormat(String placementId);

    @Override
    public final AdFormatType create(String placementId) {
        return createFormat(placementId);
    }
}
