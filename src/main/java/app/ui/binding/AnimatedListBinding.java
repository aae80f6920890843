/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an existing root view straight to bind. bind checks six child
 * ids in a fixed order and throws on the first one that yields null. Only the root and four of the
 * checked views are kept in fields. Every field is final and set once in the constructor, so an
 * instance does not change after creation.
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

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class AnimatedListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final AppCompatImageView ivBack;
  @NonNull public final AppCompatImageView fabUp;
  @NonNull public final RecyclerView recyclerView;

  public AnimatedListBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout LottieAnimationLayout,
                             @NonNull AppCompatImageView f1, @NonNull AppCompatImageView f2,
                             @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = LottieAnimationLayout;
    this.fabUp = f1;
    this.ivBack = f2;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public View getRoot() {
      return rootView;
  }

  @NonNull
  public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent and false mean the root is inflated detached, and the caller decides where
      // to add it.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The third argument is always false, so the inflater returns the layout's own root rather
      // than the parent. Attachment, when asked for, happens separately, so bind still receives
      // the inflated root.
      View root = inflater.inflate(2131558460, parent, false);
      // Requires a non-null parent whenever attachToParent is true.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static AnimatedListBinding bind(@NonNull View rootView) {
    // Each required child is looked up by id; the first missing one is reported by name
    int id;
    // The labeled block lets every failed check jump to the single error path below while id still
    // holds the id that failed. A full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = 2131362410;
      ConstraintLayout LottieAnimationLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (LottieAnimationLayout == null) {
        break missingId;
      }

      id = 2131362545;
      AppCompatImageView f1 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (f1 == null) {
        break missingId;
      }

      id = 2131362635;
      AppCompatImageView f2 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (f2 == null) {
        break missingId;
      }

      id = 2131363100;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.d_2.m(id, rootView);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = 2131363143;
      RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.m(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363503;
      AppCompatTextView textView7 = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout. Any other type throws ClassCastException
      // here, and only after all six child checks have passed.
      return new AnimatedListBinding((ConstraintLayout) rootView, LottieAnimationLayout, f1, f2,
          recyclerView);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
