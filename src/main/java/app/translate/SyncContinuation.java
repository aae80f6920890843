/*
 * Holds the state for resuming FileSettings.fetchSettings after it suspends, and calls back into
 * it on resumption.
 */
package app.translate;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public java.lang.Object result;

    public final app.translate.FileSettings settings;

    public SyncContinuation(final app.translate.FileSettings settings, final kotlin.coroutines.Continuation continuation) {

        super(continuation);
        // The settings object is kept so resumption calls back into the same instance.
        this.settings = settings;
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // Saved first because fetchSettings is re-entered with nulls and has only this object to
        // read the resumed value from.
        this.result = $result;
        // flag the resumption so the suspended call continues from its saved label
        this.label |= 0x80000000;
        // ORing in 0x80000000 keeps the low bits, so label 2 becomes 0x80000002, then re-entry
        // follows with null leading arguments.
        return this.settings.fetchSettings(null, null, this);
    }
}
