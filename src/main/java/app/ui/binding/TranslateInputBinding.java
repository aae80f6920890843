/*
 * Gives typed access to the view_translate_input tree: a LinearLayout root with a title text, an
 * input area, hint, counter and error texts, a separator and two view stubs. inflate builds the
 * tree and passes the root to bind, which resolves ten ids in order and throws at the first that
 * yields null. Several fields take views from ids with other names, so field names and layout ids
 * do not match one to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.ui.widget.InterceptScrollView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class TranslateInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the TextView found under inputTitleText, which the constructor receives as titleText.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Holds the ConstraintLayout found under inputContentLayout, received as contentLayout.
   */
  @NonNull
  public final ConstraintLayout clEdt;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView errorText;

  /**
   * Filled from id dividerSix.
   */
  @NonNull
  public final View separatorView;

  /**
   * ViewStub removes itself from the tree once inflated, so after that these fields still refer to
   * the detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubTwo;

  /**
   * Parameter names differ from field names: titleText is stored in btnConfirm and contentLayout
   * in clEdt.
   */
  public TranslateInputBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText inputEdit,
      @NonNull TextView hintText, @NonNull TextView counterText, @NonNull TextView errorText,
      @NonNull View separatorView, @NonNull ViewStub stubOne, @NonNull ViewStub stubTwo) {
    this.rootView = rootView;
    this.btnConfirm = titleText;
    this.clEdt = contentLayout;
    this.inputEdit = inputEdit;
    this.hintText = hintText;
    this.counterText = counterText;
    this.errorText = errorText;
    this.separatorView = separatorView;
    this.stubOne = stubOne;
    this.stubTwo = stubTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; parent supplies only LayoutParams.
    View root = inflater.inflate(R.layout.view_translate_input, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids run inputTitleText, inputContentLayout, inputEdit, scrollView, hintText, counterText,
   * errorText, dividerSix, stubOne, stubTwo. If only stubOne is absent, the first eight resolve
   * and the exception names stubOne while stubTwo is never tried.
   */
  @NonNull
  public static TranslateInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.inputTitleText;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = (EditText) com.bumptech.glide.d_2.m(id, rootView);
      if (inputEdit == null) {
        break missingId;
      }

      // Must resolve and be an InterceptScrollView; a view of another class here throws
      // ClassCastException rather than the missing-view message.
      id = R.id.scrollView;
      InterceptScrollView scrollView = (InterceptScrollView) com.bumptech.glide.d_2.m(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (errorText == null) {
        break missingId;
      }

      // The separator is taken from dividerSix without a cast, so any view class is accepted.
      id = R.id.dividerSix;
      View separatorView = com.bumptech.glide.d_2.m(id, rootView);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.stubOne;
      ViewStub stubOne = (ViewStub) com.bumptech.glide.d_2.m(id, rootView);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stubTwo;
      ViewStub stubTwo = (ViewStub) com.bumptech.glide.d_2.m(id, rootView);
      if (stubTwo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new TranslateInputBinding((LinearLayout) rootView, titleText, contentLayout, inputEdit,
          hintText, counterText, errorText, separatorView, stubOne, stubTwo);
    }
    // Reached only through a break; getResourceName gives the full name of the id still held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
