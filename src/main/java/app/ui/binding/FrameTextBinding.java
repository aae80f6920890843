/*
 * Binds a frame layout that holds a title row, and exposes its root plus one text view. inflate
 * builds the view tree and hands it to bind. bind requires titleContainer and titleText, and
 * throws a NullPointerException naming whichever one is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The label parameter is stored in the textView field; bind supplies the view found under
   * R.id.titleText.
   */
  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.textView = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView on parent when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(2131558722, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout; it is reached only
      // once both lookups are non-null.
      return new FrameTextBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
