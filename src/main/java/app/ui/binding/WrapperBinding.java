/*
 * Binds a ConstraintLayout root that contains one nested item layout and exposes the nested part
 * as a SimpleItemBinding. bind finds the child view under R.id.item_owner_simple and hands it to
 * SimpleItemBinding.bind. It stores that result together with the root, which fills both
 * rootLayout and wrapperLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class WrapperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The same object as rootLayout, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout wrapperLayout;

    /**
     * Built by SimpleItemBinding.bind from the view under R.id.item_owner_simple. No exception is
     * caught here, so anything that call throws reaches the caller of this bind.
     */
    @NonNull
    public final SimpleItemBinding childBinding;

    @NonNull
    public static WrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        var root = inflater.inflate(2131558735, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrapperBinding bind(@NonNull View rootView) {
        // Only one lookup is made, so id is set once and is what the exception reports.
        var id = R.id.item_owner_simple;
        var childBinding = d_2.m(id, rootView);
        if (childBinding != null) {
            var childUiBinding = SimpleItemBinding.bind(childBinding);
            // The root is cast to ConstraintLayout twice, and the casts run only after the child
            // binding is built.
            return new WrapperBinding((ConstraintLayout) rootView, childUiBinding, (ConstraintLayout) rootView);
        }
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    public WrapperBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleItemBinding childBinding,
                          @NonNull ConstraintLayout wrapperLayout) {
        this.rootLayout = rootView;
        this.childBinding = childBinding;
        this.wrapperLayout = wrapperLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
