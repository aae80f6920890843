/*
 * Binds the seekbar_settings layout, a LinearLayout root with three seek bars, a switch, three
 * labels and three divider views. inflate creates the tree and passes it to bind. bind casts the
 * root first, tries thirteen child IDs in order and throws NullPointerException naming the first
 * one that yields null; otherwise it passes eleven of them with the root to the constructor.
 * Fields are final and set once, and several hold views whose IDs do not match their names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

public final class SeekBarSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.overlay_layout; bind's local for it is named listSettingsLayout.
   */
  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final AppCompatSeekBar seekBarOne;

  @NonNull
  public final AppCompatSeekBar seekBarTwo;

  @NonNull
  public final AppCompatSeekBar seekBarThree;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * labelOne holds text_6, labelThree holds text_7 and labelTwo holds text_8.
   */
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * dividerThree holds separator_bottom, dividerOne holds view_divider_one and dividerTwo holds
   * separator_top.
   */
  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Arguments are stored by parameter name with no checks. labelThree precedes labelTwo and
   * dividerThree precedes dividerOne, matching the order in which bind finds the views rather than
   * numeric order.
   */
  public SeekBarSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout settingsLayout, @NonNull AppCompatSeekBar seekBarOne,
      @NonNull AppCompatSeekBar seekBarTwo, @NonNull AppCompatSeekBar seekBarThree,
      @NonNull SwitchCompat toggleSwitch, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelTwo,
      @NonNull View dividerThree, @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.settingsLayout = settingsLayout;
    this.seekBarOne = seekBarOne;
    this.seekBarTwo = seekBarTwo;
    this.seekBarThree = seekBarThree;
    this.toggleSwitch = toggleSwitch;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.dividerThree = dividerThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root with addView and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.seekbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The LinearLayout cast just above runs before any lookup, so a root of another type throws
    // ClassCastException even when every child exists.
    int id;
    missingId: {
      id = R.id.layout_left_right_volume;
      // layout_left_right_volume must be present but is not stored.
      LinearLayout layoutLeftRightVolume = (LinearLayout) d_2.m(R.id.layout_left_right_volume, rootView);
      if (layoutLeftRightVolume == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout listSettingsLayout = (RelativeLayout) d_2.m(R.id.overlay_layout, rootView);
      if (listSettingsLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_one;
      AppCompatSeekBar seekbarOne = (AppCompatSeekBar) d_2.m(R.id.seekbar_one, rootView);
      if (seekbarOne == null) {
        break missingId;
      }

      id = R.id.seekbar_two;
      AppCompatSeekBar seekbarTwo = (AppCompatSeekBar) d_2.m(R.id.seekbar_two, rootView);
      if (seekbarTwo == null) {
        break missingId;
      }

      id = R.id.seekbar_three;
      AppCompatSeekBar seekbarThree = (AppCompatSeekBar) d_2.m(R.id.seekbar_three, rootView);
      if (seekbarThree == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = (SwitchCompat) d_2.m(R.id.switch_button, rootView);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text_6;
      AppCompatTextView text6 = (AppCompatTextView) d_2.m(R.id.text_6, rootView);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      AppCompatTextView text7 = (AppCompatTextView) d_2.m(R.id.text_7, rootView);
      if (text7 == null) {
        break missingId;
      }

      // text_4 must also be present, yet only text6, text7 and text8 reach the constructor.
      id = R.id.text_4;
      AppCompatTextView text4 = (AppCompatTextView) d_2.m(R.id.text_4, rootView);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_8;
      AppCompatTextView text8 = (AppCompatTextView) d_2.m(R.id.text_8, rootView);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View viewDividerThree = d_2.m(R.id.separator_bottom, rootView);
      if (viewDividerThree == null) {
        break missingId;
      }

      id = R.id.view_divider_one;
      View viewDividerOne = d_2.m(R.id.view_divider_one, rootView);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View viewDividerTwo = d_2.m(R.id.separator_top, rootView);
      if (viewDividerTwo == null) {
        break missingId;
      }

      // Thirteen lookups supply eleven view arguments; by position, text7 becomes labelThree and
      // text8 becomes labelTwo.
      return new SeekBarSettingsBinding(rootLayout, listSettingsLayout, seekbarOne,
          seekbarTwo, seekbarThree, switchButton, text6, text7, text8, viewDividerThree,
          viewDividerOne, viewDividerTwo);
    }
    // If seekbar_two is the first absent view, id is R.id.seekbar_two here and getResourceName
    // turns it into a name ending in :id/seekbar_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
