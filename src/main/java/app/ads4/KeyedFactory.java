package app.ads4;

import loader.AdLoader;

/** A format registry keyed by placement id (K) whose sessions are V. */
public abstract class KeyedFactory<K, V> extends AdLoader {
    protected KeyedFactory(int id) {
        super(id);
    }
}
