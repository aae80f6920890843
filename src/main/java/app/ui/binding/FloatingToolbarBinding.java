/*
 * Wraps the floating_toolbar layout: a FloatingLayout root plus seven AppCompatImageView fields.
 * The inflate overloads build the tree and delegate to bind. bind resolves R.id.img_1 through
 * R.id.img_7 in order with d_2.m and stops at the first null result. It then throws a
 * NullPointerException naming that id. Only when all seven resolve does it build the binding, so a
 * constructed instance holds non-null references in every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.ui.widget.FloatingLayout;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class FloatingToolbarBinding implements ViewBinding {
  @NonNull
  public final FloatingLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final AppCompatImageView img5;

  @NonNull
  public final AppCompatImageView img6;

  @NonNull
  public final AppCompatImageView img7;

  /**
   * Arguments are stored as given, with no checks. Each image is assigned to the field of the same
   * number, img1 to img1 and so on.
   */
  public FloatingToolbarBinding(@NonNull FloatingLayout rootView,
      @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull AppCompatImageView img4,
      @NonNull AppCompatImageView img5, @NonNull AppCompatImageView img6,
      @NonNull AppCompatImageView img7) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
  }

  /**
   * Returns the same object as getRoot, typed as FloatingLayout so callers need no cast.
   */
  @NonNull
  public FloatingLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. The optional
    // addView below does the attaching, and bind then sees the correct root either way.
    View root = inflater.inflate(R.layout.floating_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingToolbarBinding bind(@NonNull View rootView) {
    // id always holds the id being tried. When a break leaves the labelled block, it still names
    // the view that failed.
    int id;
    missingId: {
      // Checks run in numeric order and stop at the first null. For example, if img_4 and img_6
      // both yield null, id is still R.id.img_4 at the break, so only img_4 is reported and img_5
      // to img_7 are never tried.
      id = R.id.img_1;
      AppCompatImageView img1 = (AppCompatImageView) d_2.m(id, rootView);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppCompatImageView img2 = (AppCompatImageView) d_2.m(id, rootView);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      AppCompatImageView img3 = (AppCompatImageView) d_2.m(id, rootView);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      AppCompatImageView img4 = (AppCompatImageView) d_2.m(id, rootView);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      AppCompatImageView img5 = (AppCompatImageView) d_2.m(id, rootView);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      AppCompatImageView img6 = (AppCompatImageView) d_2.m(id, rootView);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      AppCompatImageView img7 = (AppCompatImageView) d_2.m(id, rootView);
      if (img7 == null) {
        break missingId;
      }

      // Reached only after all seven results are non-null. The root cast throws ClassCastException
      // if the root is not a FloatingLayout.
      return new FloatingToolbarBinding((FloatingLayout) rootView, img1, img2, img3, img4, img5,
          img6, img7);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
