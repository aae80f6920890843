package app.chat;

/**
 * State object for ChatViewModel.translateString. r re-enters that function with null, 0 and this
 * object as the continuation.
 */
public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public int label;
    public ChatViewModel spilledViewModel;
    public String spilledText;
    public Object result;
    public final ChatViewModel viewModel;

    public ViewModelContinuation(ChatViewModel viewModel, kotlin.coroutines.Continuation completion)
    {
        super(completion);
        this.viewModel = viewModel;
    }

    // Marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.translateString(null, 0, this);
    }
}
