/*
 * Forwards KeyValueProvider calls to whichever provider is held in an AtomicReference, and answers
 * with EMPTY or false while the reference is empty. The delegate starts out null. The constructor
 * registers a CallbackDispatcher on the registry through whenAvailable.
 */
package app.provider;

import deferred.ListTypeToken;
import app.transport.CallbackDispatcher;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingProvider implements KeyValueProvider {

    public static final app.sdk.StateLayoutHelper EMPTY = new app.sdk.StateLayoutHelper((Object) null);

    public final inject.DeferredComponent registry;
    public final AtomicReference delegate = new AtomicReference(null);

    /**
     * The registry must also be a ListTypeToken, or the cast below throws ClassCastException
     * during construction.
     */
    public DelegatingProvider(inject.DeferredComponent registry) {
        this.registry = registry;
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 20);
        ListTypeToken token = (ListTypeToken) registry;
        token.whenAvailable(dispatcher);
    }

    @Override
    public final app.sdk.StateLayoutHelper lookup(String key) {
        // The reference is read once into a local, so the null check and the forwarded call reach
        // the same provider even if another thread replaces it in between.
        KeyValueProvider current = (KeyValueProvider) this.delegate.get();
        if (current == null) {
            return EMPTY;
        }
        // Whatever KeyValueProvider is stored in delegate receives the call.
        KeyValueProvider other = current;
        return other.lookup(key);
    }

    @Override
    public final boolean isAvailable() {
        // Same single read as in lookup, and with no delegate the answer is false rather than an
        // exception.
        KeyValueProvider current = (KeyValueProvider) this.delegate.get();
        if (current == null) {
            return false;
        }
        KeyValueProvider other = current;
        return other.isAvailable();
    }

    @Override
    public final boolean contains(String key) {
        KeyValueProvider current = (KeyValueProvider) this.delegate.get();
        if (current == null) {
            return false;
        }
        KeyValueProvider other = current;
        return other.contains(key);
    }
}
