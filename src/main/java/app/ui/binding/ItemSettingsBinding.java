/*
 * Builds a settings item binding whose root is a LinearLayout. inflate creates the view tree from
 * a layout resource and passes it to bind. bind looks up the title, three icons, a content layout
 * and several text views in a fixed, nested order. It passes the stored views to the constructor
 * in that same order. The first null result stops binding with a NullPointerException naming the
 * missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are normally made by bind, and every field is final.
 */
public final class ItemSettingsBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    /**
     * This is the view passed to bind, cast to LinearLayout. getRoot returns it.
     */
    public final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Four parameters are TextViews (titleText, subtitleText, labelText, valueText), so reordering
     * arguments still compiles but binds the wrong views. Keep the order in step with bind.
     */
    public ItemSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When a parent is given, it only shapes the layout
        // parameters.
        View root = inflater.inflate(2131558732, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, for the error message
        int id = 2131362336;
        // Each lookup runs only after the previous one succeeded. id tracks the current lookup, so
        // a failure at, for example, the second icon reports that icon's resource.
        TextView titleText = (TextView) com.bumptech.glide.d_2.m(2131362336, rootView);
        if (titleText != null) {
            id = 2131362658;
            AppCompatImageView imageView = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362658, rootView);
            if (imageView != null) {
                id = 2131362668;
                AppCompatImageView imageView2 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362668, rootView);
                if (imageView2 != null) {
                    id = 2131362699;
                    AppCompatImageView imageView3 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362699, rootView);
                    if (imageView3 != null) {
                        id = 2131362767;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.m(2131362767, rootView);
                        if (linearLayout != null) {
                            id = 2131363406;
                            // Stored as subtitleText.
                            TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(2131363406, rootView);
                            if (subtitleText != null) {
                                id = 2131363444;
                                // Stored as labelText, even though the variable in
                                // DetailCardBinding with the same ID is named firstText.
                                TextView labelText = (TextView) com.bumptech.glide.d_2.m(2131363444, rootView);
                                if (labelText != null) {
                                    id = 2131363478;
                                    // Stored as valueText.
                                    TextView valueText = (TextView) com.bumptech.glide.d_2.m(2131363478, rootView);
                                    if (valueText != null) {
                                        id = 2131363484;
                                        TextView subTitle = (TextView) com.bumptech.glide.d_2.m(2131363484, rootView);
                                        if (subTitle != null) {
                                            // Reached only when all lookups returned non-null. The
                                            // cast throws ClassCastException if the root is not a
                                            // LinearLayout.
                                            return new ItemSettingsBinding((LinearLayout) rootView, titleText, imageView, imageView2, imageView3, linearLayout, subtitleText, labelText, valueText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check lands here. getResourceName turns the id of the first missing view
        // into its name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
