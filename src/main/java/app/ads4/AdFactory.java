package app.ads4;

import loader.AdLoader;

/** A format registry whose subclasses make their sessions in create. */
public abstract class AdFactory extends AdLoader {
    protected AdFactory(int id) {
        super(id);
    }
}
