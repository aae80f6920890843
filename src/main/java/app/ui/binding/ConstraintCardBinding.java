/*
 * Wraps an inflated card view tree in a ViewBinding that exposes its root and four child views as
 * final fields. Either inflate overload inflates the layout and hands the result to bind. bind
 * checks each required child id in turn and then builds the binding, or throws a
 * NullPointerException naming the first id whose lookup returned null. The fields are set once in
 * the constructor and never reassigned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView label;

  /**
   * Stores its arguments as given, with no checks; bind passes the views found under countBadge,
   * thirdImage and urlText as firstImage, secondImage and label.
   */
  public ConstraintCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself rather than parent, while
    // a non-null parent still supplies layout params; attaching is done afterwards by addView, so
    // bind always receives the root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countBadge;
      AppCompatImageView countBadge = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.historyList;
      LinearLayout historyList = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.urlKeyText;
      AppCompatTextView urlKeyText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (urlKeyText == null) {
        break missingId;
      }

      id = R.id.urlText;
      TextView urlText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (urlText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout, and it runs only
      // after every lookup has returned non-null.
      return new ConstraintCardBinding((ConstraintLayout) rootView, contentLayout, countBadge, thirdImage, urlText);
    }
    // Reached only through a break, because the block otherwise returns, so id holds the lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
