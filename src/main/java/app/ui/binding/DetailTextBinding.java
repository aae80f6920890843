/*
 * Wraps a layout whose root is a ScrollView and exposes five TextViews from it as final fields, so
 * callers use them directly instead of looking them up again. Both inflate overloads build the
 * view tree and hand its root to bind. bind checks the five child ids in a fixed order and builds
 * the holder only when every lookup returns a non-null view. Otherwise it throws, naming the first
 * id whose lookup came back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All fields are final and are set once by the constructor. A holder never changes which views it
 * points at.
 */
public final class DetailTextBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * Stores its arguments without checking them. Only bind guarantees that none of them is null.
     */
    public DetailTextBinding(
            ScrollView rootView,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters while
        // the call still returns the inflated root rather than the parent. bind needs that root as
        // its starting view.
        View root = inflater.inflate(2131558457, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailTextBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so it always holds the most recent one. If any
        // check fails, the message below names exactly that missing view.
        int id;
        id = 2131363072;
        TextView detailText1 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (detailText1 != null) {
            id = 2131363073;
            TextView detailText2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
            if (detailText2 != null) {
                id = 2131363074;
                TextView detailText3 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                if (detailText3 != null) {
                    id = 2131363075;
                    TextView detailText4 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                    if (detailText4 != null) {
                        id = 2131363076;
                        TextView detailText5 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                        if (detailText5 != null) {
                            // The cast happens only after all five lookups succeed. It throws
                            // ClassCastException if the layout's root is not a ScrollView.
                            return new DetailTextBinding(
                                    (ScrollView) rootView,
                                    detailText1,
                                    detailText2,
                                    detailText3,
                                    detailText4,
                                    detailText5);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
