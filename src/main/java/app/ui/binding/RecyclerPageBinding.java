/*
 * Binds a list page rooted at a RelativeLayout with three header icons, a content container, a
 * RecyclerView inside a SwipeRefreshLayout, an empty-state text and a header title. inflate builds
 * the view tree and passes it to bind. bind looks up nine ids in ascending order and stops at the
 * first null result with a NullPointerException naming that resource. Eight of the looked-up views
 * go to the constructor along with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatTextView headerTitleText;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * bind must pass the arguments in this order, which differs from the field declaration order.
   */
  public RecyclerPageBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView backIcon, @NonNull final AppCompatImageView shareIcon,
      @NonNull final AppCompatImageView menuIcon, @NonNull final LinearLayout contentLayout,
      @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final TextView emptyText,
      @NonNull final AppCompatTextView headerTitleText) {
    // Each field is set from the parameter of the same name, so unlike MainPageBinding no view is
    // renamed on assignment.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.headerTitleText = headerTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params during inflation; it is attached afterward only if
    // requested and must then be non-null.
    final View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // The id left by a break names the missing view. If the three icons are found but the content
    // lookup for 2131362761 is null, the message reports that resource and the header, list,
    // refresh, empty-text and title lookups are skipped.
    missingId: {
      id = 2131362545;
      AppCompatImageView backIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131362635;
      // Uses the same id that MainPageBinding stores as badgeImage; in this layout it is cast to
      // AppCompatImageView and kept as shareIcon.
      AppCompatImageView shareIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131362678;
      AppCompatImageView menuIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131362761;
      LinearLayout contentLayout = (LinearLayout) d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363138;
      // The header RelativeLayout must be present but is not kept in the binding.
      RelativeLayout headerLayout = (RelativeLayout) d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363143;
      // The same id MainPageBinding casts to ExtRecyclerView; here a plain RecyclerView is
      // required.
      RecyclerView recyclerView = (RecyclerView) d_2.m(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363206;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) d_2.m(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363465;
      TextView emptyText = (TextView) d_2.m(id, rootView);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363503;
      AppCompatTextView headerTitleText = (AppCompatTextView) d_2.m(id, rootView);
      if (headerTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; reached only after all nine
      // lookups succeed.
      return new RecyclerPageBinding((RelativeLayout) rootView, backIcon, shareIcon, menuIcon,
          contentLayout, recyclerView, refreshLayout, emptyText, headerTitleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
