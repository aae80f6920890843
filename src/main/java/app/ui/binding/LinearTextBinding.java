/*
 * Wraps the lan2 layout: a LinearLayout root with header and title texts, an icon and a divider
 * view. The inflate overloads delegate to bind. bind checks header_text, icon, title_text and
 * view_divider in that order. It throws a NullPointerException naming the first id whose d_2.m
 * result is null, and constructs the binding only when all four resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView subText;

  @NonNull
  public final View viewDivider;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout linearRoot,
      @NonNull TextView subText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.icon = icon;
    this.linearRoot = linearRoot;
    this.subText = subText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Check order decides the reported id. For example, if icon and view_divider both yield
      // null, only icon is named and the later ids are never tried.
      id = R.id.header_text;
      TextView headerText = (TextView) d_2.m(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) d_2.m(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // The cast happens after header_text and icon resolve. A non-LinearLayout root throws
      // ClassCastException at this point, before the remaining ids are checked.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.title_text;
      // subText is filled from R.id.title_text.
      TextView subText = (TextView) d_2.m(id, rootView);
      if (subText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast is applied, so any view type under view_divider is accepted.
      View viewDivider = d_2.m(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, headerText, icon, linearRoot, subText,
          viewDivider);
    }
    // getResourceName expands id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
