package app.chat;

/**
 * State object for TranslateViewModel.translateResString. r re-enters that function with null, 0 and
 * this object as the continuation.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final TranslateViewModel viewModel;

    public LoadContinuation(TranslateViewModel translateViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = translateViewModel;
    }

    // Marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.translateResString(null, 0, this);
    }
}
