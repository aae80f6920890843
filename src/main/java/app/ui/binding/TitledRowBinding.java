/*
 * Binds a row rooted at a ConstraintLayout with an image view and three text views. inflate
 * creates the row and calls bind. bind casts the root, then requires four child lookups in order
 * to be non-null and throws a NullPointerException naming the first one that is missing. The root
 * is also passed in as contentLayout, so both fields refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class TitledRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * contentLayout comes before the three texts, and bind supplies the root for it.
   */
  public TitledRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final TextView thirdText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses the parent only for layout params here; when attachToParent is true the parent must be
    // non-null for the addView below.
    final View root = inflater.inflate(2131558667, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledRowBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // If this image lookup for 2131362689 is null, the message names that resource and none of
      // the text lookups run.
      id = 2131362689;
      // The image view must be present, but the binding does not keep it.
      AppCompatImageView imageView = (AppCompatImageView) d_2.m(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363385;
      TextView firstText = (TextView) d_2.m(id, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363405;
      TextView secondText = (TextView) d_2.m(id, rootView);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363503;
      TextView thirdText = (TextView) d_2.m(id, rootView);
      if (thirdText == null) {
        break missingId;
      }

      // root is passed twice and becomes both rootView and contentLayout.
      return new TitledRowBinding(root, root, firstText, secondText, thirdText);
    }
    // Reached only by a break, after id has been set to the failing lookup's value.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
