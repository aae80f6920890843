/*
 * Gives typed access to a card-style image layout whose root is a ConstraintLayout, keeping its
 * CardView and one image view. inflate builds the tree and passes the root to bind. bind requires
 * each listed id to give a non-null d_2.m result before it constructs the binding, and otherwise
 * throws naming the first id that fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView cardImage;

  /**
   * Stores the references without checks; bind supplies the d_2.m result for 2131362641
   * (imageIcon) as cardImage.
   */
  public CardImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView cardImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root rather than parent.
    // Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558729, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    // A break leaves id at the view that failed, and the code after this block runs only then,
    // because the block always ends in a return.
    missingId: {
      id = 2131362295;
      // The checks run in this order, so only the first null result is reported, and a view of a
      // different class at an id fails the cast with ClassCastException.
      Space cardSpacer = (Space) com.bumptech.glide.d_2.m(id, rootView);
      if (cardSpacer == null) {
        break missingId;
      }

      id = 2131362587;
      CardView cardView = (CardView) com.bumptech.glide.d_2.m(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362633;
      AppCompatImageView icon1 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131362641;
      AppCompatImageView imageIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131362668;
      AppCompatImageView rightIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363239;
      Space labelSpacer = (Space) com.bumptech.glide.d_2.m(id, rootView);
      if (labelSpacer == null) {
        break missingId;
      }

      id = 2131363444;
      TextView readAloudHint = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (readAloudHint == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new CardImageBinding((ConstraintLayout) rootView, cardView, imageIcon);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
