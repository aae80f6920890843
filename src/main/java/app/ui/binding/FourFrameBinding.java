/*
 * Binds a frame-based layout whose root and three child frames are exposed as fields. bind
 * requires six ids to resolve in order, including a LinearLayout, a ProgressBar and a TextView
 * that have no field here. It throws a NullPointerException naming the first id that yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FourFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    public FourFrameBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree) {
        this.rootFrame = rootFrame;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FourFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FourFrameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned root is the layout itself; addView happens
        // only on request, and the parent must then be non-null.
        View root = inflater.inflate(2131558642, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourFrameBinding bind(@NonNull View rootView) {
        int id;
        // On any null result, control breaks out of this block with id still holding the id that
        // failed.
        missingId: {
            id = 2131362798;
            FrameLayout frameOne = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
            if (frameOne != null) {
                id = 2131362799;
                FrameLayout frameTwo = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                if (frameTwo != null) {
                    id = 2131362800;
                    FrameLayout frameThree = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                    if (frameThree != null) {
                        id = 2131362801;
                        // The last three ids must also resolve, each cast to its stated type,
                        // before the binding is returned.
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                        if (linearLayout != null) {
                            id = 2131362802;
                            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.m(id, rootView);
                            if (progressBar != null) {
                                id = 2131362803;
                                TextView textView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                if (textView != null) {
                                    // The root is cast to FrameLayout only here, after all six
                                    // checks pass.
                                    return new FourFrameBinding(
                                            (FrameLayout) rootView,
                                            frameOne,
                                            frameTwo,
                                            frameThree);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if frameOne and frameTwo resolve but frameThree does not, id is left at the
        // third frame's id and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
