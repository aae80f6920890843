/*
 * Wraps the dialog_buttons layout, exposing its ConstraintLayout root and two Button fields. Both
 * inflate overloads inflate the layout detached and then call bind. bind checks three IDs in order
 * and throws NullPointerException for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ai.language.open.translate.R;

public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGood;

  @NonNull
  public final Button btnNotGood;

  /**
   * bind passes the view found under R.id.btnPositive as positiveButton, which becomes btnGood,
   * and the view under R.id.btnNegative, which becomes btnNotGood.
   */
  public DialogButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.btnGood = positiveButton;
    this.btnNotGood = negativeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching, if requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPositive;
      Button positiveButton = (Button) com.bumptech.glide.d_2.m(R.id.btnPositive, rootView);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button negativeButton = (Button) com.bumptech.glide.d_2.m(R.id.btnNegative, rootView);
      if (negativeButton == null) {
        break missingId;
      }

      // This cast falls between the lookups: a missing button is reported first, but a root that
      // is not a ConstraintLayout throws ClassCastException before tv_title is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_title, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new DialogButtonsBinding(rootView2, positiveButton, negativeButton);
    }
    // id still holds the ID whose check broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
