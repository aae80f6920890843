/*
 * Binds a layout whose root is a ConstraintLayout and holds exactly one required LabelImageView.
 * Both inflate overloads produce the root and pass it to bind. bind fails with a
 * NullPointerException naming that single ID when the lookup is null. Otherwise it casts the root
 * and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.ui.camera.widget.LabelImageView;

import androidx.viewbinding.ViewBinding;

public final class LabelImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelImageView labelImage;

  @NonNull
  public static LabelImageBinding bind(@NonNull View view) {
    // With only one required view, the ID is used directly in the error message instead of being
    // tracked in a variable.
    LabelImageView labelImage = (LabelImageView) com.bumptech.glide.d_2.m(2131362694, view);
    if (labelImage == null) {
      String resourceName = view.getResources().getResourceName(2131362694);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root is cast only after the check, so a missing child is reported before any
    // ClassCastException for a root of the wrong type.
    ConstraintLayout rootView = (ConstraintLayout) view;
    return new LabelImageBinding(rootView, labelImage);
  }

  @NonNull
  public static LabelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent is used only for layout params; attaching is
    // handled by the branch that follows.
    View root = inflater.inflate(2131558451, parent, false);
    // This branch needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return LabelImageBinding.bind(root);
  }

  public LabelImageBinding(@NonNull ConstraintLayout rootView, @NonNull LabelImageView labelImage) {
    this.rootView = rootView;
    this.labelImage = labelImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
