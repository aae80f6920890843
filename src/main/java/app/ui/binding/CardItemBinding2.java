/*
 * Binds the view tree of R.layout.card_item, whose root must be a CardView, to typed fields for
 * six images, two linear layouts and two text views. inflate builds the tree and passes its root
 * to bind. bind checks thirteen ids in order and throws, naming the first one whose lookup returns
 * null. Three of those ids (card_layout, image_7 and main_layout) must be present but are not kept
 * as fields. Every field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  /**
   * Bound to R.id.body_layout, not to an id of its own name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Takes the root and ten children in the same order as the fields. No argument is checked here,
   * so bind is what guarantees they are non-null and of the right views.
   */
  public CardItemBinding2(@NonNull CardView root, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5,
      @NonNull AppCompatImageView image6, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive LayoutParams while still
    // returning the layout's root; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Checks run in this order, so the message names whichever missing id comes first. With both
    // image_7 and image_5 missing, the message names image_7, because it is tried before image_5.
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.image_1;
      AppCompatImageView image1 = (AppCompatImageView) d_2.m(id, rootView);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      AppCompatImageView image2 = (AppCompatImageView) d_2.m(id, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      AppCompatImageView image3 = (AppCompatImageView) d_2.m(id, rootView);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      AppCompatImageView image4 = (AppCompatImageView) d_2.m(id, rootView);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_7;
      AppCompatImageView image7 = (AppCompatImageView) d_2.m(id, rootView);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image_5;
      AppCompatImageView image5 = (AppCompatImageView) d_2.m(id, rootView);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      AppCompatImageView image6 = (AppCompatImageView) d_2.m(id, rootView);
      if (image6 == null) {
        break missingId;
      }

      // This view fills the contentLayout field.
      id = R.id.body_layout;
      LinearLayout contentLayout = (LinearLayout) d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // main_layout must exist but is not stored in the binding.
      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) d_2.m(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) d_2.m(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) d_2.m(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) d_2.m(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a CardView.
      return new CardItemBinding2((CardView) rootView, image1, image2, image3, image4, image5,
          image6, contentLayout, footerLayout, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
