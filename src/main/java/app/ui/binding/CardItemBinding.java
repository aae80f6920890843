/*
 * Binds a card row layout to typed references. inflate turns the layout resource into a view tree,
 * optionally attaches it, then hands the root to bind. bind checks seven child IDs in a fixed
 * order and keeps three of them with the root, while the other four only have to be present. A
 * null result for any ID stops binding with a NullPointerException that names that ID. All fields
 * are final and are set once in the constructor.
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

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order differs from field order: the title text comes second, before the card and the
   * icon, so positional callers such as bind must pass them in this order.
   */
  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTitle,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view; attaching is done explicitly below, so bind always receives
    // the inflated root itself. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131558730, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every check, so when a check breaks out of the labeled block it
    // still holds the ID whose lookup came back null, and the code after the block reports that
    // ID.
    missingId: {
      id = 2131362295;
      if ((Space) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131362336;
      TextView titleText = (TextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362587;
      CardView cardView = (CardView) d_2.m(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362633;
      if ((AppCompatImageView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131362641;
      AppCompatImageView iconImage = (AppCompatImageView) d_2.m(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363239;
      if ((Space) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363406;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      // All seven checks have passed by this point, but a root that is not a ConstraintLayout
      // still throws ClassCastException at this cast.
      return new CardItemBinding((ConstraintLayout) rootView, titleText, cardView, iconImage);
    }
    // Reached only through a break. getResourceName turns the failed ID into its resource name for
    // the message, and it throws Resources.NotFoundException if the root's resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
