/*
 * Builds an input row binding whose root is a RelativeLayout. inflate creates the view tree from a
 * layout resource and passes it to bind. bind looks up the title, value, input field, icon and
 * footer in a fixed order. It treats the root itself as the container, so rootView and
 * containerLayout refer to the same object. The first null lookup result ends binding with a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are normally made by bind, and all fields are final.
 */
public final class InputRowBinding implements ViewBinding {

    /**
     * bind passes the root here, so this is the same RelativeLayout as rootView. Changes made
     * through either field affect the same view.
     */
    public final RelativeLayout containerLayout;

    public final EditText inputField;

    public final AppCompatImageView iconView;

    /**
     * getRoot returns this view. It is also stored as containerLayout.
     */
    public final RelativeLayout rootView;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * Only stores its arguments. The annotations are not enforced at run time.
     */
    public InputRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull EditText inputField, @NonNull RelativeLayout containerLayout, @NonNull AppCompatImageView iconView, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.inputField = inputField;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters, because the inflater is always told not
        // to attach.
        View root = inflater.inflate(2131558679, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, for the error message
        int id = 2131362332;
        // id is set before each lookup, so if this lookup fails, the message names the title's
        // resource.
        TextView titleText = (TextView) com.bumptech.glide.d_2.m(2131362332, rootView);
        if (titleText != null) {
            id = 2131362336;
            TextView valueText = (TextView) com.bumptech.glide.d_2.m(2131362336, rootView);
            if (valueText != null) {
                id = 2131362540;
                EditText editText = (EditText) com.bumptech.glide.d_2.m(2131362540, rootView);
                if (editText != null) {
                    // the root layout doubles as the container
                    RelativeLayout containerLayout = (RelativeLayout) rootView;
                    // The root was already cast to RelativeLayout above. A root of another type
                    // throws ClassCastException after the first three lookups succeed and before
                    // this lookup runs.
                    id = 2131362640;
                    AppCompatImageView iconView = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362640, rootView);
                    if (iconView != null) {
                        id = 2131362753;
                        LinearLayout footerLayout = (LinearLayout) com.bumptech.glide.d_2.m(2131362753, rootView);
                        if (footerLayout != null) {
                            id = 2131363394;
                            if ((TextView) com.bumptech.glide.d_2.m(2131363394, rootView) != null) {
                                // containerLayout is passed twice, filling both rootView and
                                // containerLayout with the same view.
                                return new InputRowBinding(containerLayout, titleText, valueText, editText, containerLayout, iconView, footerLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message names the resource held in id at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
