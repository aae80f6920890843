/*
 * Binds a row layout whose root is a FrameLayout and keeps four child views as final fields: a
 * divider View, an AppCompatImageView icon, a LinearLayout row and a TextView label. bind looks up
 * the four ids in that order. It stops at the first null result and throws with that id's resource
 * name. inflate only produces the root and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final View dividerView;

    public final AppCompatImageView iconView;

    public final LinearLayout contentRow;

    public final TextView labelText;

    public ItemRowBinding(
            FrameLayout rootView,
            View dividerView,
            AppCompatImageView iconView,
            LinearLayout contentRow,
            TextView labelText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.contentRow = contentRow;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so the returned view is the row itself, not the parent.
        // When requested, it is added to the parent afterwards.
        View root = inflater.inflate(2131558705, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final message names the first view that was not
        // found.
        int id;
        id = 2131362304;
        // The divider is kept as a plain View without a cast, so any view type at this id is
        // accepted. The three lookups after it are cast and throw ClassCastException on a type
        // mismatch.
        View dilaogDivider = com.bumptech.glide.d_2.m(id, rootView);
        if (dilaogDivider != null) {
            id = 2131362668;
            AppCompatImageView dilaogItemIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
            if (dilaogItemIcon != null) {
                id = 2131362807;
                LinearLayout dilaogItemRow = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                if (dilaogItemRow != null) {
                    id = 2131363444;
                    TextView dilaogItemText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                    if (dilaogItemText != null) {
                        // Reached only when all four lookups are non-null. The root must be a
                        // FrameLayout or the cast fails.
                        return new ItemRowBinding(
                                (FrameLayout) rootView,
                                dilaogDivider,
                                dilaogItemIcon,
                                dilaogItemRow,
                                dilaogItemText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
