/*
 * Binds a layout whose root is a ConstraintLayout and exposes four TextViews from it as final
 * fields. bind runs six lookups in a fixed order, among them a LinearLayout and a ScrollView. Each
 * result must be non-null before the next lookup runs. Both inflate overloads produce the root
 * view and delegate to bind, so every entry point fails the same way when an id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoPanelBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The constructor is called with dialogErrorMessageSmall here,
     * dialogErrorMessageSmallHighlight for secondText, infoPanelScroll for thirdText and
     * infoPanelText for fourthText, in that argument order.
     */
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public InfoPanelBinding(
            ConstraintLayout rootView,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching returns the new root itself, with layout
        // parameters taken from the parent. That root is what bind searches.
        View root = inflater.inflate(2131558431, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. For example, if the fourth lookup, the ScrollView
        // one, returns null, id still holds that lookup's value and the exception reports that
        // resource.
        int id;
        id = 2131362336;
        TextView dialogErrorMessageSmall = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (dialogErrorMessageSmall != null) {
            id = 2131362341;
            TextView dialogErrorMessageSmallHighlight = (TextView) com.bumptech.glide.d_2.m(id, rootView);
            if (dialogErrorMessageSmallHighlight != null) {
                id = 2131362750;
                LinearLayout dialogErrorMessageSmallHorizontal = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                if (dialogErrorMessageSmallHorizontal != null) {
                    id = 2131363221;
                    ScrollView dialogErrorMessageSmallHorizontalScroll = (ScrollView) com.bumptech.glide.d_2.m(id, rootView);
                    if (dialogErrorMessageSmallHorizontalScroll != null) {
                        id = 2131363494;
                        TextView infoPanelScroll = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                        if (infoPanelScroll != null) {
                            id = 2131363503;
                            TextView infoPanelText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                            if (infoPanelText != null) {
                                // Reached only when all six lookups returned non-null. The root
                                // cast throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return new InfoPanelBinding(
                                        (ConstraintLayout) rootView,
                                        dialogErrorMessageSmall,
                                        dialogErrorMessageSmallHighlight,
                                        infoPanelScroll,
                                        infoPanelText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
