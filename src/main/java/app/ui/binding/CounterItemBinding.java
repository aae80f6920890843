/*
 * Mirrors CounterBinding for R.layout.counter_item: a FrameLayout root and four TextView fields
 * that bind resolves from label_1, label_2, label_3 and title. Either inflate overload ends in
 * bind, so a layout missing one of these ids fails at creation. The failure is a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class CounterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * Comes from R.id.title.
   */
  @NonNull
  public final TextView label4;

  public CounterItemBinding(@NonNull FrameLayout root, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4) {
    this.root = root;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CounterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than through the inflater keeps root pointing at the layout's own
    // root view, which bind needs; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.counter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Reaching the end of this block means all four views resolved; any null jumps past the return
    // to the throw below.
    missingId: {
      id = R.id.label_1;
      TextView label1 = (TextView) d_2.m(id, rootView);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = (TextView) d_2.m(id, rootView);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = (TextView) d_2.m(id, rootView);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView label4 = (TextView) d_2.m(id, rootView);
      if (label4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new CounterItemBinding((FrameLayout) rootView, label1, label2, label3, label4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
