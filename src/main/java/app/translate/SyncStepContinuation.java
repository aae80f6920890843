/*
 * Carries resumption state for FileSettings.syncSettings: the label, the resumed value and three
 * String fields kept on this object. On resumption it stores the value, marks the label and calls
 * syncSettings again with null arguments and this object.
 */
package app.translate;

public final class SyncStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public java.lang.Object result;

    /**
     * String fields stored on this object, which syncSettings receives back on resumption since
     * its other arguments are null.
     */
    public java.lang.String name;

    public java.lang.String id;

    public java.lang.String tag;

    public final app.translate.FileSettings settings;

    public SyncStepContinuation(final app.translate.FileSettings settings, final kotlin.coroutines.Continuation continuation) {

        super(continuation);
        this.settings = settings;
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // Stored before re-entry because syncSettings gets only nulls plus this object.
        this.result = $result;
        // flag the resumption so the suspended call continues from its saved label
        this.label |= 0x80000000;
        return this.settings.syncSettings(null, null, null, this);
    }
}
