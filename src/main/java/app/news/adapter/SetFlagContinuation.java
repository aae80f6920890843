/*
 * Coroutine body that optionally stores a Boolean in the view model's date state and returns that
 * state's current value. create copies the captured values into a new instance, and invoke runs it
 * straight away; the body completes without suspending.
 */
package app.news.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlagContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean $value;
    public final NewsViewModel $viewModel;

    public SetFlagContinuation(NewsViewModel newsViewModel, Boolean bool, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$value = bool;
        this.$viewModel = newsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NewsViewModel newsViewModel = this.$viewModel;
        return new SetFlagContinuation(newsViewModel, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NewsViewModel newsViewModel = this.$viewModel;
        Boolean bool = this.$value;
        // A null value leaves the state alone, so the call then just reads it. The returned value
        // reflects any update made above.
        if (bool != null) {
            newsViewModel.getDateState().setValue(bool);
        }
        return newsViewModel.getDateState().getValue();
    }
}
