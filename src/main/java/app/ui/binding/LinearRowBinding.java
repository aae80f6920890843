/*
 * Wraps an inflated row layout whose root is a LinearLayout and exposes it, along with three child
 * views, through final fields. inflate builds the view tree and hands its root to bind. bind
 * checks five child ids in order, stops at the first null and reports that id by resource name.
 * The same root view object is stored twice, as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView subtitleText;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final TextView n2;
  @NonNull public final View divider;

  public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText,
                          @NonNull LinearLayout contentLayout,
                          @NonNull TextView n2, @NonNull View divider) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.n2 = n2;
    this.divider = divider;
  }


    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflate call so the returned view is always the row's root,
        // which is what bind needs.
        View root = inflater.inflate(2131558680, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
  public static LinearRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up by id; the first missing one is reported by name
    int id;
    missingId: {
      id = 2131362347;
      TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast after the first check passes, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      LinearLayout buble = (LinearLayout) rootView;

      id = 2131363406;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363441;
      TextView n2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (n2 == null) {
        break missingId;
      }

      id = 2131363503;
      TextView textView7 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131363557;
      View viradorUp = com.bumptech.glide.d_2.m(id, rootView);
      if (viradorUp == null) {
        break missingId;
      }

      // The same root object fills both the rootView and contentLayout parameters.
      return new LinearRowBinding(buble, subtitleText, buble, n2, viradorUp);
    }
    // This line is reached only through a break. id then holds the last id assigned, which is the
    // one whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
