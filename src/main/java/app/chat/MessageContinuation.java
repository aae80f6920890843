package app.chat;

/**
 * State object for translateString. r re-enters that function with null, 0 and this object as the
 * continuation.
 */
public final class MessageContinuation extends qe.c_2
{
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public MessageContinuation(ChatViewModel viewModel, oe.a_2 completion)
    {
        super(completion);
        this.viewModel = viewModel;
    }

    // Marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.translateString(null, 0, this);
    }
}
