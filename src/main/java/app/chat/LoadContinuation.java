package app.chat;

/**
 * State object for TranslateViewModel.translateText. r re-enters that function with null, 0 and
 * this object as the continuation.
 */
public final class LoadContinuation extends qe.c_2 {

    public Object result;
    public int label;
    public final TranslateViewModel viewModel;

    public LoadContinuation(TranslateViewModel translateViewModel, oe.a_2 completion) {
        super(completion);
        this.viewModel = translateViewModel;
    }

    // Marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.translateText(null, 0, this);
    }
}
