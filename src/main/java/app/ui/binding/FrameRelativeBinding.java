/*
 * Binds the frame_relative layout: inflate builds it and passes the root to bind, which requires a
 * RelativeLayout under R.id.content_container and stores it with the FrameLayout root that getRoot
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

public final class FrameRelativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.content_container, not under an ID named content_layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  public FrameRelativeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root with addView and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frame_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRelativeBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, id is always R.id.content_container when the break runs.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentLayout = (RelativeLayout) d_2.m(R.id.content_container, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      return new FrameRelativeBinding((FrameLayout) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
