/*
 * Binds a tag list layout whose root is a LinearLayout and keeps only that root. bind checks two
 * FlowLayout IDs and five TextView IDs in order and discards each result after its null check. The
 * binding therefore guarantees these children exist without exposing them. A null lookup throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.language.open.translate.ui.widget.FlowLayout;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class TagListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes only the root; no child references are stored, so callers must look up children
   * themselves.
   */
  public TagListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is explicit below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only verifies that the required child views exist.
      id = 2131362560;
      // A view of another class under this ID fails the FlowLayout cast with ClassCastException
      // instead of taking the missing-ID path.
      if ((FlowLayout) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131362569;
      if ((FlowLayout) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363386;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363403;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363418;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363450;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363490;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all seven
      // children were found.
      return new TagListBinding((LinearLayout) rootView);
    }
    // id holds the first ID whose lookup was null; for example, if both FlowLayouts resolve and
    // the first text does not, the third ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
