/*
 * Gives typed access to twenty-five child views of the constraint_view layout plus its
 * ConstraintLayout root. The inflate overloads build the tree from R.layout.constraint_view and
 * pass the root to bind. bind tries thirty child IDs in a fixed order and throws a
 * NullPointerException naming the first ID that yields null; otherwise it hands twenty-five of the
 * results by position to the constructor. The constructor only copies its arguments into final
 * fields, several of which are named differently from both their layout IDs and their parameters,
 * and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.ui.widget.SpreadView;
import com.ai.language.open.translate.ui.widget.VisibleLinearLayout;
import com.bumptech.glide.d_2;

public final class ConstraintViewBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiscountRed;

  /**
   * Set from the RelativeLayout found under R.id.overlay_layout.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final View vBannerLine;

  /**
   * Set from the view found under R.id.image_circle_mask, passed through the constructor's
   * bottomDivider parameter.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Set from the VisibleLinearLayout found under R.id.item_container.
   */
  @NonNull
  public final VisibleLinearLayout visibleLayout;

  /**
   * Set from the plain View found under R.id.separator_bottom, which bind holds in a local named
   * imageCircle.
   */
  @NonNull
  public final View centerIconView;

  /**
   * Set from the FrameLayout found under R.id.image_circle_layout; frameTwo to frameFive come from
   * the spacer IDs instead.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final AppCompatImageView iconOne;

  /**
   * Set from icon_two through the iconTwo parameter; ivFile likewise comes from icon_eight.
   */
  @NonNull
  public final AppCompatImageView ivRemoveAd;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvPaste;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Found under R.id.content_layout and distinct from the root, which bind receives rather than
   * looks up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Arguments are taken by position and stored without checks, so bind's call must list them in
   * exactly this order; because many parameters share a type, a reordered call would still compile
   * and store one view in another's field. iconTwo, iconFive, iconEight, descriptionText and
   * lblText land in ivRemoveAd, ivDiscount, ivFile, titleText and tvPaste.
   */
  public ConstraintViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
      @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView iconSeven,
      @NonNull AppCompatImageView iconEight, @NonNull VisibleLinearLayout visibleLayout,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView badgeText,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView lblText, @NonNull AppCompatTextView subtitleText,
      @NonNull View centerIconView, @NonNull FrameLayout frameOne, @NonNull View bottomDivider,
      @NonNull LinearLayout iconContainer, @NonNull FrameLayout frameTwo,
      @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
      @NonNull FrameLayout frameFive, @NonNull View bottomDataView) {
    this.rootView = rootView;
    this.tvDiscountRed = badgeText;
    this.rlBanner = overlayLayout;
    this.vBannerLine = bottomDataView;
    this.bottomDivider = bottomDivider;
    this.visibleLayout = visibleLayout;
    this.centerIconView = centerIconView;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.iconOne = iconOne;
    this.ivRemoveAd = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.ivDiscount = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.ivFile = iconEight;
    this.iconContainer = iconContainer;
    this.actionText = actionText;
    this.titleText = descriptionText;
    this.tvPaste = lblText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no parent to generate LayoutParams
   * from, and the caller must attach the result itself.
   */
  @NonNull
  public static ConstraintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, and when attachToParent is true it is added with
    // addView afterwards, so parent must then be non-null. Passing parent here still lets it
    // supply LayoutParams for the root.
    View root = inflater.inflate(R.layout.constraint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ConstraintViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A null lookup breaks out of this labeled block past the return, and because id is set just
    // before each lookup it still holds the failing ID afterwards. Example: if icon_three is
    // absent, the break runs with id equal to R.id.icon_three and that name ends up in the
    // message.
    missingId: {
      id = R.id.card_container;
      // card_container is checked but not stored. icon_five_layout, spread_view, hint and
      // view_stub below are treated the same way, so removing any of these five from the layout
      // still makes bind throw.
      ConstraintLayout cardContainer = (ConstraintLayout) d_2.m(R.id.card_container, rootView);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) d_2.m(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = (AppCompatImageView) d_2.m(R.id.icon_one, rootView);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = (AppCompatImageView) d_2.m(R.id.icon_two, rootView);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = (AppCompatImageView) d_2.m(R.id.icon_three, rootView);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      AppCompatImageView iconFour = (AppCompatImageView) d_2.m(R.id.icon_four, rootView);
      if (iconFour == null) {
        break missingId;
      }

      // icon_start is the view stored as ivDiscount.
      id = R.id.icon_start;
      AppCompatImageView iconFive = (AppCompatImageView) d_2.m(R.id.icon_start, rootView);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      AppCompatImageView iconSix = (AppCompatImageView) d_2.m(R.id.icon_six, rootView);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      AppCompatImageView iconSeven = (AppCompatImageView) d_2.m(R.id.icon_seven, rootView);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.icon_eight;
      AppCompatImageView iconEight = (AppCompatImageView) d_2.m(R.id.icon_eight, rootView);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.icon_five_layout;
      LinearLayout iconFiveLayout = (LinearLayout) d_2.m(R.id.icon_five_layout, rootView);
      if (iconFiveLayout == null) {
        break missingId;
      }

      id = R.id.item_container;
      VisibleLinearLayout itemContainer = (VisibleLinearLayout) d_2.m(R.id.item_container, rootView);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = (RelativeLayout) d_2.m(R.id.overlay_layout, rootView);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.spread_view;
      SpreadView spreadView = (SpreadView) d_2.m(R.id.spread_view, rootView);
      if (spreadView == null) {
        break missingId;
      }

      // From here on, locals go to fields of other names. btnLable becomes tvDiscountRed, and text_1
      // to text_4 become actionText, titleText, tvPaste and subtitleText.
      id = R.id.btnLable;
      TextView btnLable = (TextView) d_2.m(R.id.btnLable, rootView);
      if (btnLable == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = (AppCompatTextView) d_2.m(R.id.hint, rootView);
      if (hint == null) {
        break missingId;
      }

      id = R.id.text_1;
      AppCompatTextView text1 = (AppCompatTextView) d_2.m(R.id.text_1, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      AppCompatTextView text2 = (AppCompatTextView) d_2.m(R.id.text_2, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      AppCompatTextView text3 = (AppCompatTextView) d_2.m(R.id.text_3, rootView);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      AppCompatTextView text4 = (AppCompatTextView) d_2.m(R.id.text_4, rootView);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      // The local imageCircle holds separator_bottom and becomes centerIconView;
      // image_circle_layout and image_circle_mask below become frameOne and bottomDivider.
      View imageCircle = d_2.m(R.id.separator_bottom, rootView);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.image_circle_layout;
      FrameLayout imageCircleLayout = (FrameLayout) d_2.m(R.id.image_circle_layout, rootView);
      if (imageCircleLayout == null) {
        break missingId;
      }

      id = R.id.image_circle_mask;
      View imageCircleMask = d_2.m(R.id.image_circle_mask, rootView);
      if (imageCircleMask == null) {
        break missingId;
      }

      // item_container_layout becomes iconContainer, spacer_1 to spacer_4 become frameTwo to
      // frameFive, and top_spacer becomes vBannerLine.
      id = R.id.item_container_layout;
      LinearLayout itemContainerLayout = (LinearLayout) d_2.m(R.id.item_container_layout, rootView);
      if (itemContainerLayout == null) {
        break missingId;
      }

      id = R.id.spacer_1;
      FrameLayout spacer1 = (FrameLayout) d_2.m(R.id.spacer_1, rootView);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer_2;
      FrameLayout spacer2 = (FrameLayout) d_2.m(R.id.spacer_2, rootView);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer_3;
      FrameLayout spacer3 = (FrameLayout) d_2.m(R.id.spacer_3, rootView);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.spacer_4;
      FrameLayout spacer4 = (FrameLayout) d_2.m(R.id.spacer_4, rootView);
      if (spacer4 == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = d_2.m(R.id.top_spacer, rootView);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.view_stub;
      // The ViewStub must exist but is neither inflated nor kept here.
      ViewStub viewStub = (ViewStub) d_2.m(R.id.view_stub, rootView);
      if (viewStub == null) {
        break missingId;
      }

      // Twenty-five looked-up views plus the root make the twenty-six constructor arguments. The
      // root cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new ConstraintViewBinding((ConstraintLayout) rootView, contentLayout, iconOne,
          iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight, itemContainer,
          overlayLayout, btnLable, text1, text2, text3, text4, imageCircle, imageCircleLayout,
          imageCircleMask, itemContainerLayout, spacer1, spacer2, spacer3, spacer4, topSpacer);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/icon_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
