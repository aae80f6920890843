package app.news.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that sets the view model's date state if a value was given, then returns that
 * state.
 */
public final class SetFlagContinuation extends qe.h_2 implements Function2 {
    public final Boolean $value;
    public final NewsViewModel $viewModel;

    public SetFlagContinuation(NewsViewModel newsViewModel, Boolean bool, oe.a_2 continuation) {
        super(2, continuation);
        this.$value = bool;
        this.$viewModel = newsViewModel;
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        NewsViewModel newsViewModel = this.$viewModel;
        return new SetFlagContinuation(newsViewModel, this.$value, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SetFlagContinuation) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        NewsViewModel newsViewModel = this.$viewModel;
        Boolean bool = this.$value;
        // A null value leaves the date state as it is.
        if (bool != null) {
            newsViewModel.getDateState().j(bool);
        }
        // The result is read after the optional update.
        return newsViewModel.getDateState().d();
    }
}
