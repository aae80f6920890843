/*
 * Holds the resume value and step label for ChatViewModel.translateString. invokeSuspend passes
 * null and 0 alongside this object, so that call depends on state kept here.
 */
package app.chat;

public final class MessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public MessageContinuation(ChatViewModel viewModel, kotlin.coroutines.Continuation completion)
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
