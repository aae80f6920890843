/*
 * Binds a layout rooted in a FrameLayout that holds a Material CircularProgressIndicator and two
 * text views, and gives callers direct final references to them. Both inflate overloads route
 * through bind, which checks the three child ids in order and throws NullPointerException naming
 * the first one that comes back null. Nothing beyond the root and those three children is checked
 * or kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class LoadingProgressBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final TextView messageText;
  @NonNull public final CircularProgressIndicator progressIndicator;
  @NonNull public final TextView percentText;

  public LoadingProgressBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText,
                                @NonNull CircularProgressIndicator progressIndicator,
                                @NonNull TextView percentText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressIndicator = progressIndicator;
    this.percentText = percentText;
  }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root detached so that inflate returns it rather than the
        // parent. The optional addView below then attaches it.
        View root = inflater.inflate(2131558734, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up by id; the first missing one is reported by name
    int id;
    // Each check assigns id before the lookup, so on a break id still names the view that was not
    // found. For example, if the second check fails, id is 2131363114 when the throw runs.
    missingId: {
      id = 2131362332;
      TextView messageText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363114;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) com.bumptech.glide.d_2.m(id, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363459;
      TextView progressText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (progressText == null) {
        break missingId;
      }

      // The third checked view, held locally as progressText, is stored in the percentText field.
      // The root must be a FrameLayout or this cast throws.
      return new LoadingProgressBinding((FrameLayout) rootView, messageText, progressIndicator,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
