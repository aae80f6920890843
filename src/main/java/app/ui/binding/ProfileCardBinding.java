/*
 * Binds a profile card layout. inflate produces the tree and passes its root to bind, which checks
 * fifteen child IDs in ascending order and stores eleven of them, plus the root, in final fields.
 * Four looked-up views must exist for binding to succeed but are not kept: a ConstraintLayout, two
 * LinearLayouts and an AppCompatTextView. If any lookup is null, bind stops there and throws a
 * NullPointerException naming that ID, so later IDs are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView nameBanner;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * The field is typed as a plain View, so whatever view class carries this ID is accepted without
   * a cast.
   */
  @NonNull
  public final View text;

  @NonNull
  public final TextView timeText;

  /**
   * There are twelve positional parameters, in an order unlike the field declarations. bind passes
   * them name for name, so a reorder here must be mirrored there, or views of matching types would
   * be wired to the wrong fields.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView bioText, @NonNull ShapeableImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView nameBanner,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView statusText, @NonNull TextView countText, @NonNull TextView timeText,
      @NonNull View text) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bioText = bioText;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.nameBanner = nameBanner;
    this.nameText = nameText;
    this.statusText = statusText;
    this.text = text;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558455, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362343;
      TextView nameText = (TextView) d_2.m(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362349;
      TextView bioText = (TextView) d_2.m(id, rootView);
      if (bioText == null) {
        break missingId;
      }

      id = 2131362410;
      // This view is required for binding to succeed, but its reference ends with this method and
      // no field keeps it.
      ConstraintLayout container = (ConstraintLayout) d_2.m(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131362634;
      ShapeableImageView avatarImage = (ShapeableImageView) d_2.m(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362635;
      AppCompatImageView badgeImage = (AppCompatImageView) d_2.m(id, rootView);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362718;
      AppCompatImageView nameBanner = (AppCompatImageView) d_2.m(id, rootView);
      if (nameBanner == null) {
        break missingId;
      }

      id = 2131362750;
      // Like the container above, this LinearLayout only has to be present; the same applies to
      // the LinearLayout checked after footerLayout.
      LinearLayout bannerLayout = (LinearLayout) d_2.m(id, rootView);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131362791;
      LinearLayout footerLayout = (LinearLayout) d_2.m(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362796;
      LinearLayout editValueLayout = (LinearLayout) d_2.m(id, rootView);
      if (editValueLayout == null) {
        break missingId;
      }

      id = 2131363134;
      // headerLayout must be a RelativeLayout; a view of a different class under this ID throws
      // ClassCastException instead of the missing-ID exception.
      RelativeLayout headerLayout = (RelativeLayout) d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363491;
      TextView statusText = (TextView) d_2.m(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363503;
      // This lookup is cast to AppCompatTextView, while the stored texts are plain TextView. It is
      // checked for presence only.
      AppCompatTextView editText = (AppCompatTextView) d_2.m(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = 2131363512;
      TextView countText = (TextView) d_2.m(id, rootView);
      if (countText == null) {
        break missingId;
      }

      id = 2131363513;
      TextView timeText = (TextView) d_2.m(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363548;
      // This is the last check; passing it means all fifteen lookups returned non-null.
      View text = d_2.m(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order: name and bio texts, avatar,
      // badge, banner, footer before header, then status, count, time and the plain view. The root
      // must be a ConstraintLayout or this cast throws ClassCastException.
      return new ProfileCardBinding((ConstraintLayout) rootView, nameText, bioText, avatarImage,
          badgeImage, nameBanner, footerLayout, headerLayout, statusText, countText, timeText,
          text);
    }
    // id holds the ID of the first failed lookup, for example the third ID if only the container
    // is missing, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
