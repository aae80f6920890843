package app.news.adapter;

import app.data2.ApiResponse;
import app.data2.NewsInfoResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that publishes the response's news info into the view model's result LiveData.
 */
public final class LiveDataUpdateContinuation extends qe.h_2 implements Function2 {
    public final ApiResponse $dataSource;
    public final NewsViewModel $viewModel;

    public LiveDataUpdateContinuation(NewsViewModel newsViewModel, ApiResponse apiResponse, oe.a_2 continuation) {
        super(2, continuation);
        this.$viewModel = newsViewModel;
        this.$dataSource = apiResponse;
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        return new LiveDataUpdateContinuation(this.$viewModel, this.$dataSource, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through n before running r.
        return ((LiveDataUpdateContinuation) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        androidx.lifecycle.f0_2 resultLiveData = this.$viewModel.getResultLiveData();
        NewsInfoResponse newsInfoResponse = (NewsInfoResponse) this.$dataSource.getData();
        // If the response carries no data, null is still published rather than skipping the
        // update.
        resultLiveData.j(newsInfoResponse != null ? newsInfoResponse.getNewsInfo() : null);
        return Unit.a;
    }
}
