/*
 * Wraps the shimmer_placeholder layout, whose root is a ConstraintLayout, and exposes its content
 * layout, thumbnail, shimmer container and four text views as typed fields. inflate creates the
 * view tree and passes the root to bind. bind goes through a fixed sequence of child ids, one at a
 * time, and either builds the binding or throws, naming the first id it does not find. The
 * instance keeps no state beyond the view references handed to its constructor.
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
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id placeholder_subtitle_text, not subtitle_text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Stores each argument unchanged. bind passes only views it has already null-checked, so
   * instances it builds have every field set.
   */
  public ShimmerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView thumbnailImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.thumbnailImage = thumbnailImage;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added to parent on the
    // next line, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup so that whichever check breaks, the code after the block
    // reports that lookup's id. A lookup moved without its id line would report the wrong view.
    missingId: {
      id = R.id.content_layout;
      // The cast is applied before the null check. A view that exists under this id but has a
      // different class therefore throws ClassCastException instead of reaching the missing-view
      // path.
      ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      AppCompatImageView thumbnailImage = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.thumbnail_image, rootView);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.text_layout;
      AppCompatImageView textLayout = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.text_layout, rootView);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) com.bumptech.glide.d_2.m(R.id.shimmer_layout, rootView);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(R.id.title_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.placeholder_subtitle_text;
      TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(R.id.placeholder_subtitle_text, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) com.bumptech.glide.d_2.m(R.id.detail_text, rootView);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) com.bumptech.glide.d_2.m(R.id.time_text, rootView);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) com.bumptech.glide.d_2.m(R.id.footer_text, rootView);
      if (footerText == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ShimmerPlaceholderBinding((ConstraintLayout) rootView, contentLayout, thumbnailImage,
          shimmerLayout, titleText, subtitleText, detailText, footerText);
    }
    // getResourceName yields the package:type/entry form. For example, when only footer_text is
    // absent, the name ends in id/footer_text. An id unknown to the resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
