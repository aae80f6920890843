package app.ads4;

import ads.mediation.AdFormatType;
import loader.AdLoader;

/** A format registry whose subclasses make their sessions in createFormatType. */
public abstract class BaseFactory extends AdLoader {
    protected BaseFactory(int id) {
        super(id);
    }

    public abstract AdFormatType createFormatType(String placementId);

    @Override
    public final AdFormatType create(String placementId) {
        return createFormatType(placementId);
    }
}
