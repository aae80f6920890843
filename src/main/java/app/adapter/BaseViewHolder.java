package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row of a BaseListAdapter: keeps its binding and fills it in bind. It is a LifecycleOwner, so a
 * row can observe LiveData: each bind starts a fresh resumed lifecycle, which ends when the row is
 * bound again or recycled.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
    public final ViewBinding binding;
    private LifecycleRegistry lifecycle;

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycle = new LifecycleRegistry(this);
    }

    public abstract void bind(Object item);

    public final ViewBinding getBinding() {
        return binding;
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Ends the previous row's lifecycle, starts a new one and binds the item. */
    public final void bindItem(Object item) {
        endLifecycle();
        lifecycle = new LifecycleRegistry(this);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        bind(item);
    }

    public final void endLifecycle() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
