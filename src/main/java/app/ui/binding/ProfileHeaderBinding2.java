/*
 * Binds the profile_header layout to a LinearLayout root plus thirteen child references: two
 * icons, a RelativeLayout container, seven TextViews and three plain View references. bind checks
 * thirteen IDs in a fixed order and stops at the first missing one with a NullPointerException
 * that names it. Field names do not always match the IDs: container comes from R.id.contentLayout
 * and bottomLine from R.id.line2. Both inflate overloads end in bind, so every instance made
 * without calling the constructor directly has passed these checks.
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
import com.ai.language.open.translate.R;

public final class ProfileHeaderBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topLine;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View bottomLine;

  /**
   * Parameter order must match the call in bind exactly; seven TextView parameters sit side by
   * side, so swapping two of them compiles and silently misroutes text.
   */
  public ProfileHeaderBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull RelativeLayout container, @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull View topLine,
      @NonNull View lineCenter, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.topLine = topLine;
    this.lineCenter = lineCenter;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root that bind expects,
    // while parent still gives it layout params.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.leftIcon;
      AppCompatImageView leftIcon =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.leftIcon, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.rightIcon, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      // The root cast comes after the two icon checks: a missing icon is reported first, while a
      // wrong root type throws ClassCastException before the remaining eleven IDs are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.contentLayout;
      RelativeLayout container =
          (RelativeLayout) com.bumptech.glide.d_2.m(R.id.contentLayout, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_name, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_email, rootView);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_phone, rootView);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_address, rootView);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_count, rootView);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_date, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_status, rootView);
      if (statusText == null) {
        break missingId;
      }

      // These last three results are not cast, because their fields are declared as plain View.
      id = R.id.top_line;
      View topLine = com.bumptech.glide.d_2.m(R.id.top_line, rootView);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = com.bumptech.glide.d_2.m(R.id.line_center, rootView);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line2;
      View bottomLine = com.bumptech.glide.d_2.m(R.id.line2, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; for example, the view checked under R.id.line2
      // becomes bottomLine.
      return new ProfileHeaderBinding2(rootView2, leftIcon, rightIcon, container, nameText,
          emailText, phoneText, addressText, countText, dateText, statusText, topLine, lineCenter,
          bottomLine);
    }
    // For example, a layout that has every view before tv_phone but lacks tv_phone yields a
    // message ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
