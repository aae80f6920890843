/*
 * Binds the spread_view layout, a LinearLayout root holding divider and separator views, two
 * icons, three sections, a header container, a SpreadView and three text views. inflate creates
 * the tree and passes it to bind. bind tries sixteen child IDs in order and throws
 * NullPointerException naming the first that yields null; otherwise it passes all sixteen with the
 * root to the constructor. Each lookup fills exactly one field, so removing a view from the layout
 * breaks both bind and any code reading that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.ui.widget.SpreadView;
import com.bumptech.glide.d_2;

public final class SpreadViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three divider_* views are found first; separatorBottom and separatorTop below come from
   * separate separator_* IDs.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  /**
   * Found in the order one, three, two, matching the constructor's parameter order.
   */
  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  /**
   * Holds the RelativeLayout found under R.id.overlay_layout, kept in bind as the local
   * spreadContainer.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Cast in bind to the app's SpreadView widget; another class under spread_view throws
   * ClassCastException.
   */
  @NonNull
  public final SpreadView spreadView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameter order differs from field order: headerLayout sits after the sections, and
   * separatorBottom and separatorTop come last. bind's call follows this parameter order, and
   * since many parameters share the View or LinearLayout type, a slip in the order would still
   * compile.
   */
  public SpreadViewBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull View dividerMiddle, @NonNull View dividerTop, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionTwo, @NonNull RelativeLayout headerLayout,
      @NonNull SpreadView spreadView, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull View separatorBottom,
      @NonNull View separatorTop) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.frameContainer = frameContainer;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.headerLayout = headerLayout;
    this.spreadView = spreadView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root with addView and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spread_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup so the code after the block can name the failure. Example: with
    // divider_top and value_text both absent, divider_top is tried third, its null breaks the
    // block, and the message names divider_top.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = d_2.m(R.id.divider_bottom, rootView);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = d_2.m(R.id.divider_middle, rootView);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = d_2.m(R.id.divider_top, rootView);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) d_2.m(R.id.frame_container, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.icon_end;
      AppCompatImageView iconEnd = (AppCompatImageView) d_2.m(R.id.icon_end, rootView);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.icon_start;
      AppCompatImageView iconStart = (AppCompatImageView) d_2.m(R.id.icon_start, rootView);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.section_one;
      LinearLayout sectionOne = (LinearLayout) d_2.m(R.id.section_one, rootView);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = (LinearLayout) d_2.m(R.id.section_three, rootView);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = (LinearLayout) d_2.m(R.id.section_two, rootView);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      // Same ID as the banner container in ConstraintViewBinding and the settings container in
      // SeekBarSettingsBinding; each layout defines its own view under it.
      RelativeLayout spreadContainer = (RelativeLayout) d_2.m(R.id.overlay_layout, rootView);
      if (spreadContainer == null) {
        break missingId;
      }

      id = R.id.spread_view;
      SpreadView spreadView = (SpreadView) d_2.m(R.id.spread_view, rootView);
      if (spreadView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) d_2.m(R.id.subtitle_text, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) d_2.m(R.id.title_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) d_2.m(R.id.value_text, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = d_2.m(R.id.separator_bottom, rootView);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = d_2.m(R.id.separator_top, rootView);
      if (separatorTop == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes after all sixteen lookups, so a wrong root type
      // throws ClassCastException only once every child has been found.
      return new SpreadViewBinding((LinearLayout) rootView, dividerBottom, dividerMiddle,
          dividerTop, frameContainer, iconEnd, iconStart, sectionOne, sectionThree, sectionTwo,
          spreadContainer, spreadView, subtitleText, titleText, valueText, separatorBottom,
          separatorTop);
    }
    // getResourceName gives the package:type/entry form, so the message ends in :id/ followed by
    // the failing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
