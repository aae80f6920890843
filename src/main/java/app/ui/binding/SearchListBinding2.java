/*
 * Binds R.layout.search_list, a LinearLayout root, to its search header, list container,
 * fast-scroll recycler view, search input, a text view and a divider. inflate builds the tree, and
 * bind resolves eight ids in order. It throws with the resource name of the first one whose lookup
 * is null. header_band is required but not stored, and several fields take ids that differ from
 * their names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.ui.widget.IndexFastScrollRecyclerView;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.search_icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final IndexFastScrollRecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * Bound to R.id.title.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Bound to R.id.view and kept as a plain View.
   */
  @NonNull
  public final View divider;

  public SearchListBinding2(@NonNull LinearLayout root,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout headerLayout,
      @NonNull RelativeLayout listContainer,
      @NonNull IndexFastScrollRecyclerView recyclerView, @NonNull EditText searchInput,
      @NonNull AppCompatTextView emptyText, @NonNull View divider) {
    this.root = root;
    this.icon = icon;
    this.headerLayout = headerLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams only; attaching is separate so bind sees the layout's root,
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Checks stop at the first null. For example, with recyclerview absent, id stays
    // R.id.recyclerview and search, title and view are never looked up.
    missingId: {
      id = R.id.header_band;
      ConstraintLayout headerBand = (ConstraintLayout) d_2.m(id, rootView);
      if (headerBand == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView icon = (AppCompatImageView) d_2.m(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast between the header and list checks. A non-LinearLayout root therefore
      // throws ClassCastException once the first three ids resolve.
      LinearLayout searchContainer = (LinearLayout) rootView;

      id = R.id.list_container;
      RelativeLayout listContainer = (RelativeLayout) d_2.m(id, rootView);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      IndexFastScrollRecyclerView recyclerView = (IndexFastScrollRecyclerView) d_2.m(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText searchInput = (EditText) d_2.m(id, rootView);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView emptyText = (AppCompatTextView) d_2.m(id, rootView);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = d_2.m(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // The cast root becomes the root field; the arguments follow the constructor's parameter
      // order, which matches the field order.
      return new SearchListBinding2(searchContainer, icon, headerLayout,
          listContainer, recyclerView, searchInput, emptyText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
