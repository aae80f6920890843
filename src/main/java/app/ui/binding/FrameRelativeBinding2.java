/*
 * Wraps the frame_relative layout: a FrameLayout root and the RelativeLayout found under
 * R.id.rl_center. The inflate overloads build the tree and pass its root to bind. bind requires
 * that one lookup to succeed before it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class FrameRelativeBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  public FrameRelativeBinding2(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRelativeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRelativeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. Any attaching
    // happens in the addView that follows.
    View root = inflater.inflate(R.layout.frame_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRelativeBinding2 bind(@NonNull View rootView) {
    // The view stored as rlRoot comes from R.id.rl_center, not from an id matching the field name.
    int id = R.id.rl_center;
    RelativeLayout rlRoot = (RelativeLayout) d_2.m(id, rootView);
    if (rlRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout or the cast throws ClassCastException. rlRoot is already
    // known non-null here.
    return new FrameRelativeBinding2((FrameLayout) rootView, rlRoot);
  }
}
