/*
 * Binds a translation item layout made of a title text, a subtitle text and a divider, held under
 * a LinearLayout root that is also exposed as contentLayout. inflate builds the tree and calls
 * bind, which checks three child IDs in order and keeps all of them. A null lookup stops binding
 * with a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class TranslationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the root again as contentLayout. The parameter order is root, title, subtitle,
   * content, divider.
   */
  public TranslationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches explicitly and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558674, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362332;
      TextView titleText = (TextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362336;
      TextView subtitleText = (TextView) d_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The root layout also serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root cast above throws ClassCastException for a root that is not a LinearLayout, after
      // both texts resolve and before the divider is checked.
      id = 2131363557;
      // The divider is kept as a plain View, so any view class with this ID is accepted.
      View divider = d_2.m(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // contentLayout fills both the root slot and the content slot, so getRoot and contentLayout
      // return the same object.
      return new TranslationItemBinding(contentLayout, titleText, subtitleText, contentLayout,
          divider);
    }
    // id holds the ID of the failed lookup; getResourceName converts it to the name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
