/*
 * Wraps the news image item layout and exposes its FrameLayout root and the image ImageView. Both
 * inflate overloads go through bind, so a layout without R.id.image fails at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;

/**
 * Holds the views of R.layout.item_news_image: the picture of a today-in-history entry.
 */
public final class ItemNewsImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public ItemNewsImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back and is added to parent only below.
    View root = inflater.inflate(R.layout.item_news_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsImageBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    // A null from com.bumptech.glide.d_2.m for this id leads to the NullPointerException, whose
    // message ends with the id's resource name, of the form package:id/image.
    ImageView image = (ImageView) com.bumptech.glide.d_2.m(id, rootView);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
    return new ItemNewsImageBinding((FrameLayout) rootView, image);
  }
}
