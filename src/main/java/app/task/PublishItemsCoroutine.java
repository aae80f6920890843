/*
 * Coroutine body that wraps each ListPage in fetchResultList as a PhraseItem bound to the view
 * model and publishes the new list through the view model's items LiveData. The body has no
 * suspension point, so a single invoke runs it to the end. create copies the captured view model
 * and list into a fresh instance, and invoke runs that instance.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import fetchresult.ListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

public final class PublishItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final TopicPickerViewModel owner;
    public final List fetchResultList;

    public PublishItemsCoroutine(TopicPickerViewModel viewModel, List pages, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = viewModel;
        this.fetchResultList = pages;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        TopicPickerViewModel viewModel = owner;
        MutableLiveData items = viewModel.getItems();
        Iterable pages = (Iterable) fetchResultList;
        // Presizes the list to the collection's size, or to 10 when the iterable is not a
        // Collection.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(pages, 10));

        Iterator iterator = pages.iterator();

        while (iterator.hasNext()) {
            // Every element must be a ListPage, or the cast throws ClassCastException.
            ListPage request = (ListPage) iterator.next();
            PhraseItem phraseItem = new PhraseItem(viewModel, request);
            destination.add(phraseItem);
        }

        // Replaces the whole list, so an empty input publishes an empty list; setValue must run on
        // the main thread.
        items.setValue(destination);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new PublishItemsCoroutine(owner, fetchResultList, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PublishItemsCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
