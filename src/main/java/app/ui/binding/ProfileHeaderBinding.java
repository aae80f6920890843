/*
 * Exposes typed references to the fragment_profile_header tree: a ConstraintLayout root, two
 * icons, a banner layout, a RecyclerView and a divider. inflate builds the tree and hands the root
 * to bind, which resolves seven ids in order and throws on the first that yields null. The
 * constructor only stores what bind found, so bind is where the layout's shape is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class ProfileHeaderBinding implements ViewBinding {
  /**
   * bind fills this by casting the given root, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from id itemGroup_1; rightIcon is read from itemGroup_2 in the same way.
   */
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Read from id relative_top.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View dividerView;

  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView leftIcon,
                               @NonNull AppCompatImageView rightIcon,
                               @NonNull RelativeLayout bannerLayout,
                               @NonNull RecyclerView itemList, @NonNull View dividerView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bannerLayout = bannerLayout;
    this.itemList = itemList;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; adding to it, if asked, happens after inflation so the
    // returned root is the inflated view.
    View root = inflater.inflate(R.layout.fragment_profile_header, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in the order topLayout, itemGroup_1, itemGroup_2, relative_top, itemList,
   * tv_main, dividerView. If only tv_main is absent, the first five resolve and the exception
   * names tv_main.
   */
  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // A null here stops bind at once, so the layout must contain this id for any binding to be
      // made.
      id = R.id.topLayout;
      ConstraintLayout topLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.itemGroup_1;
      AppCompatImageView leftIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.itemGroup_2;
      AppCompatImageView rightIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout bannerLayout = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) com.bumptech.glide.d_2.m(id, rootView);
      if (itemList == null) {
        break missingId;
      }

      // Must resolve for bind to succeed, even though none of the constructor's arguments comes
      // from it.
      id = R.id.tv_main;
      AppCompatTextView tvMain = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Not cast, so any view class under dividerView is accepted.
      View dividerView = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
          bannerLayout, itemList, dividerView);
    }
    // Only a break reaches this point; the message carries the full resource name of the id that
    // yielded null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
