/*
 * Collects references for the view_status_card tree: four icons, two texts and six dividers under
 * a ConstraintLayout root. inflate builds the tree and passes the root to bind, which walks
 * eighteen ids in order and throws at the first that yields null. Six of those ids (rootLayout,
 * imageview_1, imageview_2, text_1, text_2 and tv_main) must exist for bind to pass but are not
 * passed to the constructor. The constructor stores whatever it is given, so bind is where the
 * layout's shape is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class StatusCardBinding implements ViewBinding {
  /**
   * Set by casting the root view to ConstraintLayout, apart from the CardView that bind requires
   * under rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * The six dividers are held as plain View, and bind does not cast them, so any view class under
   * their ids works.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  /**
   * Stores thirteen references with no checks; the order of arguments decides which view lands in
   * which field.
   */
  public StatusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour,
      @NonNull View dividerFive, @NonNull View dividerSix) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_status_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for which id is reported. For example, if iconTwo resolves but imageview_1 gives
   * null, the message names imageview_1 and iconThree onward are never tried. A view of the wrong
   * class under any id throws ClassCastException at its cast instead.
   */
  @NonNull
  public static StatusCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.rootLayout;
      // Must resolve for bind to pass, yet the binding's root comes from the rootView cast at the
      // end, not from this CardView.
      CardView rootLayout = (CardView) com.bumptech.glide.d_2.m(id, rootView);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.iconOne;
      AppCompatImageView iconOne = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      AppCompatImageView iconTwo = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (iconTwo == null) {
        break missingId;
      }

      // Checked between iconTwo and iconThree; like imageview_2 below, it only has to exist.
      id = R.id.imageview_1;
      AppCompatImageView imageview1 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.imageview_2;
      AppCompatImageView imageview2 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.iconFour;
      AppCompatImageView iconFour = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      // text_1, text_2 and tv_main are required in turn after valueText; if any is missing, none
      // of the six dividers are tried.
      id = R.id.text_1;
      TextView text1 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView text3 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      // Not cast, since dividers are held as plain View.
      View dividerOne = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.dividerFive;
      View dividerFive = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.dividerSix;
      View dividerSix = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerSix == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new StatusCardBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree,
          iconFour, labelText, valueText, dividerOne, dividerTwo, dividerThree, dividerFour,
          dividerFive, dividerSix);
    }
    // Only a break reaches here; the message names the single id that yielded null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
