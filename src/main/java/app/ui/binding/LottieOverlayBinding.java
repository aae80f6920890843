/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout holding a
 * Lottie animation, a caption, a frame container, an inner layout and three images. Both inflate
 * overloads end in bind, which fetches every required view under its id through d_2.m and stops at
 * the first result that is null. In that case it throws a NullPointerException naming the missing
 * id; otherwise it passes all the views to the constructor. The object then only holds final
 * references, and getRoot returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class LottieOverlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Filled from the view under R.id.main_layout.
     */
    @NonNull
    public final RelativeLayout innerLayout;

    @NonNull
    public final AppCompatImageView imageA;

    /**
     * Holds the view found under R.id.image_c. bind passes it as the constructor's imageB
     * argument, and the constructor stores that argument here.
     */
    @NonNull
    public final AppCompatImageView imageC;

    /**
     * Holds the view found under R.id.iv_group_action. bind passes it as the constructor's imageC
     * argument, which lands in this field.
     */
    @NonNull
    public final AppCompatImageView imageB;

    /**
     * Inflates with no parent, so the inflater builds no parent-specific layout params for the
     * root and attaches nothing.
     */
    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // parent. With a non-null parent it still builds the root's layout params from that
        // parent, and addView then attaches the root only when requested.
        var root = inflater.inflate(2131558709, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieOverlayBinding bind(@NonNull View rootView) {
        // id is reset just before each lookup, so when a lookup yields null, the throw at the end
        // reports exactly that view's id.
        int id;
        id = R.id.frame_container;
        var frameContainer = (FrameLayout) d_2.m(R.id.frame_container, rootView);
        if (frameContainer != null) {
            id = R.id.image_a;
            var imageA = (AppCompatImageView) d_2.m(R.id.image_a, rootView);
            if (imageA != null) {
                id = R.id.image_c;
                var imageB = (AppCompatImageView) d_2.m(R.id.image_c, rootView);
                if (imageB != null) {
                    id = R.id.iv_group_action;
                    var imageC = (AppCompatImageView) d_2.m(R.id.iv_group_action, rootView);
                    if (imageC != null) {
                        id = R.id.lottie_view;
                        var animationView = (LottieAnimationView) d_2.m(R.id.lottie_view, rootView);
                        if (animationView != null) {
                            id = R.id.main_layout;
                            var innerLayout = (RelativeLayout) d_2.m(R.id.main_layout, rootView);
                            if (innerLayout != null) {
                                id = R.id.tv_name;
                                var captionText = (TextView) d_2.m(R.id.tv_name, rootView);
                                if (captionText != null) {
                                    // The root is cast only after every child lookup succeeds. A
                                    // root that is not a RelativeLayout therefore fails here with
                                    // ClassCastException rather than with the missing-view
                                    // message.
                                    return new LottieOverlayBinding((RelativeLayout) rootView, frameContainer,
                                            imageA, imageB, imageC, animationView, innerLayout, captionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name, so the message shows the name rather than the number.
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    public LottieOverlayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
                                @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
                                @NonNull AppCompatImageView imageC, @NonNull LottieAnimationView animationView,
                                @NonNull RelativeLayout innerLayout, @NonNull TextView captionText) {
        this.rootLayout = rootView;
        this.frameContainer = frameContainer;
        this.imageA = imageA;
        this.imageC = imageB;
        this.imageB = imageC;
        this.animationView = animationView;
        this.innerLayout = innerLayout;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
