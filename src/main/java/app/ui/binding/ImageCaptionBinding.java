/*
 * Wraps the img_text layout: a RelativeLayout root, an image from R.id.photo and a TextView from
 * R.id.caption. The inflate overloads delegate to bind. bind checks the two ids in that order and
 * throws a NullPointerException naming the first that yields null. Only then does it build the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class ImageCaptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The parameter order is icon before caption, the reverse of the field declarations. Callers
   * must pass the image first.
   */
  public ImageCaptionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.icon = icon;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photo is checked before caption, so if both are null only photo is named in the exception.
      id = R.id.photo;
      AppCompatImageView img = (AppCompatImageView) d_2.m(id, rootView);
      if (img == null) {
        break missingId;
      }

      // The root is cast between the two checks. A non-RelativeLayout root therefore throws
      // ClassCastException once photo has resolved, before caption is checked.
      RelativeLayout icRl = (RelativeLayout) rootView;

      id = R.id.caption;
      TextView title = (TextView) d_2.m(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order: root, image, then text.
      return new ImageCaptionBinding(icRl, img, title);
    }
    // id holds whichever of the two ids produced null. The message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
