/*
 * Binds the frame_item layout, whose root is a FrameLayout. bind checks seven IDs one after
 * another and keeps three of the views it finds: titleText from R.id.ratingTitle, frameContainer
 * from R.id.frameContainer and imageView from R.id.previewImage. A missing ID ends in a
 * NullPointerException that names it. Otherwise the constructor receives those three views in that
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ai.language.open.translate.R;

public final class FrameItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Assigns fields only; a caller that skips bind must supply non-null views of the right layout
   * itself.
   */
  public FrameItemBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path can report which ID broke out.
    int id;
    missingId: {
      id = R.id.ratingTitle;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(R.id.ratingTitle, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer =
          (FrameLayout) com.bumptech.glide.d_2.m(R.id.frameContainer, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.previewImage;
      AppCompatImageView imageView =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.previewImage, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewFrame;
      AppCompatImageView imageViewFrame =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.imageViewFrame, rootView);
      if (imageViewFrame == null) {
        break missingId;
      }

      id = R.id.rl_list_item;
      ConstraintLayout rlListItem =
          (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.rl_list_item, rootView);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.tv_free_of_cost;
      TextView tvFreeFrOfCost = (TextView) com.bumptech.glide.d_2.m(R.id.tv_free_of_cost, rootView);
      if (tvFreeFrOfCost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvName = (TextView) com.bumptech.glide.d_2.m(R.id.tv_title, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all seven checks, so a root that is not a FrameLayout surfaces
      // as ClassCastException rather than as the missing-view message.
      return new FrameItemBinding((FrameLayout) rootView, titleText, frameContainer, imageView);
    }
    // For example, if rl_list_item is absent, id equals R.id.rl_list_item at this point and the
    // message ends with id/rl_list_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
