/*
 * Binds a search result layout by checking seven child IDs in order and keeping only two of them,
 * a ConstraintLayout and a RelativeLayout, alongside the root. The other five, two images and
 * three texts, are assigned to locals and null-checked, so they must exist for bind to return, but
 * no field exposes them. inflate builds the tree and defers to bind. A null lookup throws a
 * NullPointerException with the missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cacheBtn;

  @NonNull
  public final RelativeLayout resultHolder;

  /**
   * Constructor parameters match the field order: root, cacheBtn, resultHolder.
   */
  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cacheBtn,
      @NonNull RelativeLayout resultHolder) {
    this.rootView = rootView;
    this.cacheBtn = cacheBtn;
    this.resultHolder = resultHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches explicitly and
    // throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362411;
      ConstraintLayout cacheBtn = (ConstraintLayout) d_2.m(id, rootView);
      if (cacheBtn == null) {
        break missingId;
      }

      id = 2131362641;
      // This image, the next one, and the three texts after resultHolder are only null-checked;
      // none of them reaches the constructor.
      AppCompatImageView icon = (AppCompatImageView) d_2.m(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131362668;
      AppCompatImageView iconTipDeleted = (AppCompatImageView) d_2.m(id, rootView);
      if (iconTipDeleted == null) {
        break missingId;
      }

      id = 2131363134;
      // The view is kept as resultHolder; a view of another class under this ID throws
      // ClassCastException at this cast.
      RelativeLayout resultHolder = (RelativeLayout) d_2.m(id, rootView);
      if (resultHolder == null) {
        break missingId;
      }

      id = 2131363382;
      AppCompatTextView textTitle = (AppCompatTextView) d_2.m(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131363395;
      AppCompatTextView textTipDeleted = (AppCompatTextView) d_2.m(id, rootView);
      if (textTipDeleted == null) {
        break missingId;
      }

      id = 2131363444;
      TextView textUrl = (TextView) d_2.m(id, rootView);
      if (textUrl == null) {
        break missingId;
      }

      // The binding is built only after all seven checks pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SearchResultBinding((ConstraintLayout) rootView, cacheBtn, resultHolder);
    }
    // id holds the ID that broke out of the block; getResourceName turns it into the name reported
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
