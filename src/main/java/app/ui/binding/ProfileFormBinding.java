/*
 * Holds references to the views of a form layout whose root is a LinearLayoutCompat. The kept
 * views are three image containers, two edit fields, a back icon, three delete icons, three
 * shapeable thumbnails and three text views. Both inflate methods build the tree and pass it to
 * bind. bind runs fifteen lookups in a fixed order, keeps fourteen of them, and throws a
 * NullPointerException naming the first missing child. Because construction happens only when
 * every lookup succeeds, all sixteen fields are non-null on any instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Taken from the first AppCompatImageView lookup in bind.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Taken from the third AppCompatImageView lookup; the delete icons are filled in lookup order,
     * one to three.
     */
    @NonNull
    public final AppCompatImageView ivDelImg2;

    @NonNull
    public final AppCompatImageView ivDelImg3;

    @NonNull
    public final AppCompatImageView ivDelImg1;

    /**
     * Taken from the second AppCompatEditText lookup; the first goes to nameInput.
     */
    @NonNull
    public final AppCompatEditText emailInput;

    /**
     * Taken from the first ConstraintLayout lookup; clImg2 and clImg3 follow in order.
     */
    @NonNull
    public final ConstraintLayout clImg1;

    /**
     * Taken from the last TextView lookup in bind.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final ConstraintLayout clImg2;

    /**
     * Taken from the second TextView lookup, between imageCountText and footerText.
     */
    @NonNull
    public final TextView tvSubmit;

    /**
     * Taken from the first TextView lookup in bind.
     */
    @NonNull
    public final TextView imageCountText;

    @NonNull
    public final ConstraintLayout clImg3;

    /**
     * The three thumbnails come from three consecutive ShapeableImageView lookups, assigned one,
     * two, three in that order.
     */
    @NonNull
    public final ShapeableImageView thumbnailOne;

    @NonNull
    public final ShapeableImageView thumbnailThree;

    @NonNull
    public final ShapeableImageView thumbnailTwo;

    /**
     * Parameters are grouped by type and stored in the order given. Many share a type, such as
     * four AppCompatImageViews and three TextViews, so reordering arguments still compiles but
     * silently binds the wrong views. Any change here must keep the argument order in bind
     * matching.
     */
    public ProfileFormBinding(
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull AppCompatEditText appCompatEditText,
            @NonNull AppCompatEditText appCompatEditText2,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatImageView appCompatImageView3,
            @NonNull AppCompatImageView appCompatImageView4,
            @NonNull ShapeableImageView shapeableImageView,
            @NonNull ShapeableImageView shapeableImageView2,
            @NonNull ShapeableImageView shapeableImageView3,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootView = linearLayoutCompat;
        // The three containers map one-to-one onto the first three arguments after the root.
        this.clImg1 = constraintLayout;
        this.clImg2 = constraintLayout2;
        this.clImg3 = constraintLayout3;
        this.nameInput = appCompatEditText;
        this.emailInput = appCompatEditText2;
        // The first image parameter is the back icon; the next three are the delete icons, in
        // order.
        this.ivBack = appCompatImageView;
        this.ivDelImg1 = appCompatImageView2;
        this.ivDelImg2 = appCompatImageView3;
        this.ivDelImg3 = appCompatImageView4;
        this.thumbnailOne = shapeableImageView;
        this.thumbnailTwo = shapeableImageView2;
        this.thumbnailThree = shapeableImageView3;
        // The three TextView parameters fill imageCountText, tvSubmit and footerText in that
        // order.
        this.imageCountText = textView;
        this.tvSubmit = textView2;
        this.footerText = textView3;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent the form view is not attached, and layout params declared on its root
        // in the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProfileFormBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        // attachToRoot is always false, so the parent only supplies layout params here. Attaching
        // happens below when z is true, and then a null parent fails at addView.
        View inflate = layoutInflater.inflate(2131558449, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so the message built at the end names the first
        // child that was missing. For example, if the three containers and both edit fields are
        // found but the back icon is not, i holds the back icon's ID when the exception is thrown.
        int i = 2131362393;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362393);
        if (constraintLayout != null) {
            i = 2131362394;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362394);
            if (constraintLayout2 != null) {
                i = 2131362395;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362395);
                if (constraintLayout3 != null) {
                    i = 2131362538;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362538);
                    if (appCompatEditText != null) {
                        i = 2131362539;
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362539);
                        if (appCompatEditText2 != null) {
                            i = 2131362635;
                            // The four AppCompatImageView lookups run back icon first and then the
                            // three delete icons, matching the constructor's parameter order.
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362635);
                            if (appCompatImageView != null) {
                                i = 2131362647;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362647);
                                if (appCompatImageView2 != null) {
                                    i = 2131362648;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362648);
                                    if (appCompatImageView3 != null) {
                                        i = 2131362649;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362649);
                                        if (appCompatImageView4 != null) {
                                            i = 2131362671;
                                            // The three ShapeableImageView lookups are ordered to
                                            // match the thumbnail fields one, two and three.
                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362671);
                                            if (shapeableImageView != null) {
                                                i = 2131362672;
                                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362672);
                                                if (shapeableImageView2 != null) {
                                                    i = 2131362673;
                                                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362673);
                                                    if (shapeableImageView3 != null) {
                                                        i = 2131362794;
                                                        // This RelativeLayout must exist but is not kept, so
                                                        // removing it from the layout breaks bind even
                                                        // though no field refers to it.
                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131362794)) != null) {
                                                            i = 2131363426;
                                                            // The three TextView lookups run in constructor
                                                            // order: image count, submit, then footer.
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363426);
                                                            if (textView != null) {
                                                                i = 2131363489;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363489);
                                                                if (textView2 != null) {
                                                                    i = 2131363511;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363511);
                                                                    if (textView3 != null) {
                                                                        // Reached only when all fifteen lookups succeed. The
                                                                        // root is cast to LinearLayoutCompat, so a root of
                                                                        // another type throws a ClassCastException here.
                                                                        return new ProfileFormBinding((LinearLayoutCompat) view, constraintLayout, constraintLayout2, constraintLayout3, appCompatEditText, appCompatEditText2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, shapeableImageView, shapeableImageView2, shapeableImageView3, textView, textView2, textView3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
