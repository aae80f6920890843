/*
 * Coroutine body that publishes an API response's news data to the view model's result LiveData.
 * create copies the captured view model and response into a fresh instance. invoke builds one and
 * runs it at once. invokeSuspend does the work in one step without suspending.
 */
package app.news.adapter;

import app.data2.ApiResponse;
import app.data2.NewsInfoResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveDataUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResponse $dataSource;
    public final NewsViewModel $viewModel;

    public LiveDataUpdateContinuation(NewsViewModel newsViewModel, ApiResponse apiResponse, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = newsViewModel;
        this.$dataSource = apiResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LiveDataUpdateContinuation(this.$viewModel, this.$dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveDataUpdateContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failed result rethrows its exception here, before any LiveData is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.lifecycle.MutableLiveData resultLiveData = this.$viewModel.getResultLiveData();
        NewsInfoResponse newsInfoResponse = (NewsInfoResponse) this.$dataSource.getData();
        // A response with null data still posts null instead of skipping the update;
        // LiveData.setValue must run on the main thread.
        resultLiveData.setValue(newsInfoResponse != null ? newsInfoResponse.getNewsInfo() : null);
        return Unit.INSTANCE;
    }
}
