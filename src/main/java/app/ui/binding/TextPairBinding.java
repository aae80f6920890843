/*
 * Binds a ConstraintLayout row holding a title, a subtitle, a tail layout with text, and a
 * vertical line. inflate builds the tree and passes it to bind, which checks six ids in order.
 * bind throws a NullPointerException naming the first missing id. Otherwise the constructor
 * receives the root and five of the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  /**
   * Stores the arguments by position; bind passes the views under R.id.primaryText,
   * R.id.subTitleText, R.id.tailLayout, R.id.urlKeyText and R.id.verticalLine as titleText,
   * subtitleText, detailLayout, footerText and divider.
   */
  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout detailLayout,
      @NonNull TextView footerText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailLayout = detailLayout;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the root; addView attaches it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.primaryText;
      TextView primaryText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TextView subTitleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tailLayout;
      RelativeLayout tailLayout = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (tailLayout == null) {
        break missingId;
      }

      id = R.id.tailTitleText;
      TextView tailTitleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (tailTitleText == null) {
        break missingId;
      }

      id = R.id.urlKeyText;
      TextView urlKeyText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (urlKeyText == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      // verticalLine is taken as a plain View with no cast, so any view type under that id is
      // accepted.
      View verticalLine = com.bumptech.glide.d_2.m(id, rootView);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout, and it is
      // reached only after all six lookups succeed.
      return new TextPairBinding((ConstraintLayout) rootView, primaryText, subTitleText, tailLayout, urlKeyText, verticalLine);
    }
    // Only a break reaches this point; for example, with primaryText and subTitleText found but
    // tailLayout absent, the message names tailLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
