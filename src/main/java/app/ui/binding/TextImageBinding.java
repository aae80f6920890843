/*
 * Binds a layout whose root is a LinearLayout to a title TextView, an icon, a label and a divider
 * view. Both inflate overloads produce the root and pass it to bind. bind checks six IDs in order
 * and builds the binding only when all six are found. A RelativeLayout and a LinearLayout among
 * them must be present but are not kept. A null lookup stops the chain and throws, naming that ID.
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

import androidx.viewbinding.ViewBinding;

public final class TextImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View divider;

  @NonNull
  public static TextImageBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131362336;
    TextView title = (TextView) com.bumptech.glide.d_2.m(2131362336, view);
    if (title != null) {
      // The root is cast right after the title is found, so a root that is not a LinearLayout
      // throws ClassCastException before the remaining four children are checked.
      LinearLayout rootView = (LinearLayout) view;
      missingId = 2131362641;
      AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362641, view);
      if (icon != null) {
        missingId = 2131362750;
        // The RelativeLayout container and the following LinearLayout are only required to exist;
        // neither reaches the constructor.
        RelativeLayout container = (RelativeLayout) com.bumptech.glide.d_2.m(2131362750, view);
        if (container != null) {
          missingId = 2131362757;
          LinearLayout tappingArea = (LinearLayout) com.bumptech.glide.d_2.m(2131362757, view);
          if (tappingArea != null) {
            missingId = 2131363503;
            AppCompatTextView label = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363503, view);
            if (label != null) {
              missingId = 2131363557;
              // The divider is not cast, so any View class at this ID is accepted; only a null
              // lookup fails.
              View divider = com.bumptech.glide.d_2.m(2131363557, view);
              if (divider != null) {
                return new TextImageBinding(rootView, title, icon, label, divider);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent at most for layout params, and attaches in the next step
    // only when asked.
    View root = inflater.inflate(2131558673, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return TextImageBinding.bind(root);
  }

  /**
   * Stores the given views without checking them; the NonNull annotations document the contract
   * but do not enforce it.
   */
  public TextImageBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
