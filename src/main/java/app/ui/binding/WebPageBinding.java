/*
 * Wraps the web_page layout: a ConstraintLayout root with back and share images, a ProgressBar, a
 * placeholder view and a WebView. The inflate overloads delegate to bind. bind checks six ids in
 * order and throws a NullPointerException naming the first whose d_2.m result is null.
 * R.id.title_text is required but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Filled from the view under R.id.close_img.
   */
  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ProgressBar urlProgress;

  @NonNull
  public final View viewTranslatePlaceHolder;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
      @NonNull ProgressBar urlProgress, @NonNull View viewTranslatePlaceHolder,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.urlProgress = urlProgress;
    this.viewTranslatePlaceHolder = viewTranslatePlaceHolder;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. The addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // id is set before each check. A break therefore leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = (AppCompatImageView) d_2.m(id, rootView);
      if (backImage == null) {
        break missingId;
      }

      // The close_img view is bound into shareImage.
      id = R.id.close_img;
      AppCompatImageView shareImage = (AppCompatImageView) d_2.m(id, rootView);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.url_progress;
      ProgressBar urlProgress = (ProgressBar) d_2.m(id, rootView);
      if (urlProgress == null) {
        break missingId;
      }

      // title_text must be an AppCompatTextView and must be present, but the binding does not
      // store it.
      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_translate_place_holder;
      // Uncast, so any view type under this id passes.
      View viewTranslatePlaceHolder = d_2.m(id, rootView);
      if (viewTranslatePlaceHolder == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) d_2.m(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // Reached only once all six results are non-null. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new WebPageBinding((ConstraintLayout) rootView, backImage, shareImage, urlProgress,
          viewTranslatePlaceHolder, webView);
    }
    // For example, if url_progress is null, id is R.id.url_progress here and title_text, the
    // placeholder and web_view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
