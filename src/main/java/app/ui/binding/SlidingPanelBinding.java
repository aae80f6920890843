/*
 * Binds a panel layout whose root is a SlidingLayout, and holds a ConstraintLayout, an image view
 * stored as closeButton and two AppCompatTextView children in final fields. Callers either inflate
 * the layout or pass an existing root to bind. Both paths run the same five ordered id checks, and
 * the first null result aborts binding with a NullPointerException that names the missing id. A
 * LinearLayout is among the checked views but is not stored, so it must be present even though the
 * binding offers no handle to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.ui.widget.SlidingLayout;

import androidx.viewbinding.ViewBinding;

public final class SlidingPanelBinding implements ViewBinding {
  @NonNull public final SlidingLayout rootView;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final AppCompatImageView closeButton;
  @NonNull public final AppCompatTextView translateContent;
  @NonNull public final AppCompatTextView translatedContent;

  public SlidingPanelBinding(@NonNull SlidingLayout rootView,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull AppCompatImageView closeButton,
                             @NonNull AppCompatTextView translateContent,
                             @NonNull AppCompatTextView translatedContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.translateContent = translateContent;
    this.translatedContent = translatedContent;
  }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SlidingPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlidingPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the panel root itself, which bind needs. Attaching is
        // handled by the explicit addView that follows.
        View root = inflater.inflate(2131558708, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
  public static SlidingPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up by id; the first missing one is reported by name
    int id;
    // Checks run in ascending id order. The block is left either by returning the finished binding
    // or by a break that falls through to the throw below.
    missingId: {
      id = 2131362385;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = 2131362712;
      AppCompatImageView imageView2 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362757;
      // Checked only to confirm that the layout contains it. The reference is dropped after this
      // test.
      LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131363494;
      // The two text views checked last are stored in order, so the lower id goes to
      // translateContent and the higher id to translatedContent.
      AppCompatTextView slidingPanelContent = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (slidingPanelContent == null) {
        break missingId;
      }

      id = 2131363509;
      AppCompatTextView slidingPanelContent2 = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (slidingPanelContent2 == null) {
        break missingId;
      }

      // The root must be a SlidingLayout. This cast is the only type check made on it, and it runs
      // after all five children are found.
      return new SlidingPanelBinding((SlidingLayout) rootView, constraintLayout5, imageView2,
          slidingPanelContent, slidingPanelContent2);
    }
    // Looks up the resource name of the failed id, for example the entry for 2131362757 if the
    // LinearLayout is absent, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
