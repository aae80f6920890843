/*
 * Binds the rating_item layout to its ConstraintLayout root, a TextView stored as btnConfirm and a
 * ScaleRatingBar. bind checks five IDs in order and throws NullPointerException naming the first
 * missing one. On success, only the views from R.id.ratingTitle and R.id.rb reach the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;
import com.ai.language.open.translate.R;

public final class RatingItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * The titleText parameter is stored in btnConfirm; bind passes the TextView found under
   * R.id.ratingTitle.
   */
  public RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnConfirm = titleText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ratingTitle;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(R.id.ratingTitle, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after the first check: a missing ratingTitle is reported before a wrong
      // root type, and a wrong root type throws ClassCastException before rl_rating and the later
      // IDs are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rl_rating;
      LinearLayout ratingContainer =
          (LinearLayout) com.bumptech.glide.d_2.m(R.id.rl_rating, rootView);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rb;
      // The cast requires the view at this ID to be the library's ScaleRatingBar class, otherwise
      // ClassCastException is thrown.
      ScaleRatingBar ratingBar = (ScaleRatingBar) com.bumptech.glide.d_2.m(R.id.rb, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating_error;
      TextView errorText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_rating_error, rootView);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView ratingTitleText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_title, rootView);
      if (ratingTitleText == null) {
        break missingId;
      }

      return new RatingItemBinding(rootView2, titleText, ratingBar);
    }
    // id is the ID of the check that failed, and getResourceName converts it into the readable
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
