/*
 * Builds a list screen binding whose root is a ConstraintLayout. inflate creates the view tree
 * from a layout resource and passes it to bind. bind looks up a content layout, images, an
 * included layout root and a RecyclerView in a fixed, nested order. It wraps the included root
 * with FrameTextBinding.bind as soon as that root is found. The first null lookup result ends
 * binding with a NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are normally made by bind, and all fields are final.
 */
public final class ListScreenBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
     * contentRoot comes from a separate lookup.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentRoot;

    /**
     * Only stores its arguments. imageOne, imageTwo and imageThree share a type, so their order
     * must match bind's lookups.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot, @NonNull AppCompatImageView imageOne, @NonNull FrameTextBinding frameTextBinding, @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.imageOne = imageOne;
        this.includedView = frameTextBinding;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.listView = recyclerView;
    }

    /**
     * Several fields are declared after the constructor. In Java, declaration position does not
     * matter here, because the constructor assigns each final field once.
     */
    public final AppCompatImageView imageOne;

    /**
     * Made by FrameTextBinding.bind from the child found third in bind.
     */
    public final FrameTextBinding includedView;

    /**
     * The RecyclerView from bind. Adapters and layout managers are not set here.
     */
    public final RecyclerView listView;

    public final AppCompatImageView imageTwo;

    public final AppCompatImageView imageThree;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When a parent is given, it only supplies layout parameters.
        View root = inflater.inflate(2131558459, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, for the error message
        int id = 2131362410;
        // Each lookup runs only if the previous one succeeded. id is set just before each lookup
        // so that the message names the first missing view.
        ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(2131362410, rootView);
        if (constraintLayout != null) {
            id = 2131362545;
            AppCompatImageView imageView = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362545, rootView);
            if (imageView != null) {
                id = 2131362615;
                View includedViewRoot = com.bumptech.glide.d_2.m(2131362615, rootView);
                if (includedViewRoot != null) {
                    // Wrapping happens before the remaining siblings are checked, so anything
                    // FrameTextBinding.bind throws comes before those checks.
                    FrameTextBinding includedView = FrameTextBinding.bind(includedViewRoot);
                    id = 2131362635;
                    AppCompatImageView imageView2 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362635, rootView);
                    if (imageView2 != null) {
                        id = 2131362693;
                        AppCompatImageView imageView3 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362693, rootView);
                        if (imageView3 != null) {
                            id = 2131363143;
                            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.m(2131363143, rootView);
                            if (recyclerView != null) {
                                id = 2131363503;
                                if ((AppCompatTextView) com.bumptech.glide.d_2.m(2131363503, rootView) != null) {
                                    // Reached only when all lookups returned non-null. The cast
                                    // throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new ListScreenBinding((ConstraintLayout) rootView, constraintLayout, imageView, includedView, imageView2, imageView3, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check ends here, and the message names the resource held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
