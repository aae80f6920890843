/*
 * Binds an input panel layout made of a label, a hint, left and right containers, an edit field, a
 * counter and a bottom divider. inflate produces the tree and passes its root to bind. bind checks
 * nine child IDs in a fixed order, keeps seven of them, and reuses the root as the center
 * container. Any null lookup stops binding and raises a NullPointerException naming the failed ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class InputPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * bind passes the same ConstraintLayout as both rootView and centerLayout. The positional order
   * here (label, hint, left, right, center, field, counter, divider) differs from the order in
   * which the fields are declared.
   */
  public InputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull ConstraintLayout centerLayout,
      @NonNull EditText inputField, @NonNull TextView counterText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.centerLayout = centerLayout;
    this.counterText = counterText;
    this.inputField = inputField;
    this.leftLayout = leftLayout;
    this.hintText = hintText;
    this.labelText = labelText;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(2131558675, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362332;
      TextView labelText = (TextView) d_2.m(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362336;
      TextView hintText = (TextView) d_2.m(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362398;
      ConstraintLayout leftLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362399;
      ConstraintLayout rightLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (rightLayout == null) {
        break missingId;
      }

      // The root layout also serves as the center layout.
      ConstraintLayout centerLayout = (ConstraintLayout) rootView;

      // By this point the root has already been cast to ConstraintLayout, so a root of another
      // type throws ClassCastException after the first four IDs resolve and before this one is
      // checked.
      id = 2131362529;
      EditText inputField = (EditText) d_2.m(id, rootView);
      if (inputField == null) {
        break missingId;
      }

      id = 2131363503;
      TextView counterText = (TextView) d_2.m(id, rootView);
      if (counterText == null) {
        break missingId;
      }

      // This text and the next must be present for binding to succeed, but neither is kept in a
      // field.
      id = 2131363504;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363505;
      if ((TextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363557;
      // There is no cast here: the divider is held as a plain View, so any view class with this ID
      // is accepted.
      View bottomDivider = d_2.m(id, rootView);
      if (bottomDivider == null) {
        break missingId;
      }

      // centerLayout is passed twice, filling both rootView and centerLayout, so getRoot returns
      // the center container.
      return new InputPanelBinding(centerLayout, labelText, hintText, leftLayout, rightLayout,
          centerLayout, inputField, counterText, bottomDivider);
    }
    // id holds the ID of the first lookup that returned null; getResourceName converts it to a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
