/*
 * Inflates or wraps the native ad item layout and exposes its root FrameLayout and the rlAd
 * RelativeLayout. Both inflate overloads end in bind, which checks for the required view before
 * the constructor runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;

/**
 * Holds the views of R.layout.item_news_ad: the container a native ad is shown in.
 */
public final class ItemNewsAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  public ItemNewsAdBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root while still taking layout
    // params from parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_news_ad, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsAdBinding bind(@NonNull View rootView) {
    int id = R.id.rl_ad;
    // The view comes from com.bumptech.glide.d_2.m for rl_ad; a null result is reported with the
    // id's resource name.
    RelativeLayout rlAd = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
    if (rlAd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the layout root to be a FrameLayout; any other root type throws ClassCastException.
    return new ItemNewsAdBinding((FrameLayout) rootView, rlAd);
  }
}
