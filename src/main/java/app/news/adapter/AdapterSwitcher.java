/*
 * A one-argument function that swaps the activity's RecyclerView adapter. A true argument installs
 * the HistoryHeaderAdapter from getListAdapter. A false argument installs the concat adapter from
 * the ConcatAdapterController held by getConcatHolder. It returns Unit.
 */
package app.news.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.concat.ConcatAdapterController;
import app.ui.binding.AnimatedListBinding;
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterSwitcher extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Object, Unit> {
    public final TodayHistoryListActivity activity;

    public AdapterSwitcher(TodayHistoryListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p0) {
        AnimatedListBinding binding;
        // The argument must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        boolean dayNight = ((Boolean) p0).booleanValue();
        TodayHistoryListActivity activity = this.activity;
        RecyclerView.Adapter swapAdapter = null;
        if (dayNight) {
            binding = activity.getBinding();
            swapAdapter = (HistoryHeaderAdapter) activity.getListAdapter().getValue();
        } else {
            binding = activity.getBinding();
            ConcatAdapterController concatAdapterController = (ConcatAdapterController) activity.getConcatHolder().getValue();
            RecyclerView.Adapter concatAdapter = concatAdapterController.getConcatAdapter();
            swapAdapter = concatAdapter;
        }
        binding.recyclerView.setAdapter(swapAdapter);
        return Unit.INSTANCE;
    }
}
