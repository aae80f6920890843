package app.task;

import androidx.lifecycle.f0_2;

import fetchresult.ListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import le.w_2;

import oh.b0;

/**
 * Wraps each ListPage in a PhraseItem bound to the view model and publishes the result.
 */
public final class PublishItemsCoroutine extends qe.h_2 implements Function2 {
    public final TopicPickerViewModel owner;
    public final List fetchResultList;

    public PublishItemsCoroutine(TopicPickerViewModel viewModel, List pages, oe.a_2 completion) {
        super(2, completion);
        this.owner = viewModel;
        this.fetchResultList = pages;
    }

    @Override
    public final Object r(Object result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(result);
        TopicPickerViewModel viewModel = owner;
        f0_2 items = viewModel.getItems();
        Iterable pages = (Iterable) fetchResultList;
        ArrayList destination = new ArrayList(w_2.j(pages));

        Iterator iterator = pages.iterator();

        while (iterator.hasNext()) {
            // Every element must be a ListPage, or the cast throws ClassCastException.
            ListPage request = (ListPage) iterator.next();
            PhraseItem phraseItem = new PhraseItem(viewModel, request);
            destination.add(phraseItem);
        }

        // A new list is published each run, in input order. Empty input publishes an empty list.
        items.j(destination);
        return Unit.a;
    }

    @Override
    public final oe.a_2 n(Object value, oe.a_2 completion) {
        return new PublishItemsCoroutine(owner, fetchResultList, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((PublishItemsCoroutine) n((b0) scope, (oe.a_2) completion)).r(Unit.a);
    }
}
