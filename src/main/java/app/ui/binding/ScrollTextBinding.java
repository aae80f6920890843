/*
 * Binds a layout whose root is a ScrollView and exposes its text views as final fields. inflate
 * creates the tree, then bind calls d_2.m on the root for each id in a fixed order and stops at
 * the first null result. When every result is non-null, the constructor stores them by position;
 * otherwise bind throws with the resource name of the id that failed. getRoot hands back the
 * ScrollView that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * All references are final and set once, so a binding always reflects the tree it was built from.
 */
public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  /**
   * Stores arguments by position with no checks. bind passes label1 and label2 into labelOne and
   * labelTwo, and value1, value2 and value3 into valueOne, valueTwo and valueThree. Since every
   * parameter after rootView is a TextView, reordering this list would still compile but would
   * swap views.
   */
  public ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView actionText,
      @NonNull TextView bodyText, @NonNull TextView errorText, @NonNull TextView footerText,
      @NonNull TextView hintText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView noteText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bodyText = bodyText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ScrollView passed to bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView for the final cast. The lookups run in a fixed order, so an
   * error names only the first id with a null result, even if others are also absent.
   */
  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    // Code after this block is reached only through a break, and id then holds the view that
    // failed.
    missingId: {
      id = 2131362541;
      // This check expects an EditText; a plain TextView at this id would fail the cast with
      // ClassCastException before the null test.
      EditText inputText = (EditText) com.bumptech.glide.d_2.m(id, rootView);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362554;
      TextView actionText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362573;
      TextView bodyText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362577;
      TextView errorText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (errorText == null) {
        break missingId;
      }

      id = 2131362804;
      TextView header = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = 2131363066;
      TextView footerText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363151;
      TextView hintText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363174;
      TextView progressText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (progressText == null) {
        break missingId;
      }

      id = 2131363180;
      TextView label1 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363244;
      TextView label2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363245;
      TextView noteText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (noteText == null) {
        break missingId;
      }

      // The ids here are not checked in ascending order, so the order of these steps alone decides
      // which id is reported when several are absent.
      id = 2131363240;
      TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363246;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363241;
      TextView value1 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (value1 == null) {
        break missingId;
      }

      id = 2131363249;
      TextView value2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (value2 == null) {
        break missingId;
      }

      id = 2131363493;
      TextView value3 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (value3 == null) {
        break missingId;
      }

      id = 2131363569;
      TextView captionText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (captionText == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the inflated root is some other view
      // group.
      return new ScrollTextBinding((ScrollView) rootView, actionText, bodyText, errorText,
          footerText, hintText, label1, label2, noteText, subtitleText, titleText, value1, value2,
          value3);
    }
    // Converts the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
