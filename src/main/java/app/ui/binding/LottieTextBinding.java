/*
 * Binds a layout whose root is a RelativeLayout to a LottieAnimationView and a caption TextView.
 * inflate creates the root and calls bind. bind checks the animation first and the caption second,
 * then returns the binding or throws a NullPointerException naming the missing ID. Unlike the
 * other bindings here, the error ID is advanced only after the caption lookup has already failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView caption;

  @NonNull
  public static LottieTextBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131363100;
    LottieAnimationView animation = (LottieAnimationView) com.bumptech.glide.d_2.m(2131363100, view);
    if (animation != null) {
      // The root is cast between the two checks, so a root that is not a RelativeLayout throws
      // ClassCastException before the caption is even looked up.
      RelativeLayout rootView = (RelativeLayout) view;
      TextView caption = (TextView) com.bumptech.glide.d_2.m(2131363494, view);
      if (caption != null) {
        return new LottieTextBinding(rootView, animation, caption);
      }
      // Set only on the path where the animation was found but the caption came back null, so the
      // message then names the caption ID.
      missingId = 2131363494;
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static LottieTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params here; the branch below
    // decides whether to attach.
    View root = inflater.inflate(2131558672, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return LottieTextBinding.bind(root);
  }

  public LottieTextBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animation,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.animation = animation;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
