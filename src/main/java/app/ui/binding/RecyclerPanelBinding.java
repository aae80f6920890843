/*
 * Wraps the recycler_panel layout: a ConstraintLayout root with a back view, close image,
 * RecyclerView, two RelativeLayouts and four plain views. The inflate overloads delegate to bind.
 * bind checks fourteen ids in a fixed order and throws a NullPointerException naming the first one
 * whose d_2.m result is null. Several of those ids, the header, subtitle and title texts, are only
 * checked and not kept. A constructed binding exposes ten non-null fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever sits under R.id.back is accepted without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final RecyclerView recyclerAct;

  /**
   * Holds the RelativeLayout bound from R.id.rl_center, passed in as the constructor's rlCenter
   * argument.
   */
  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Holds the RelativeLayout bound from R.id.rl_right.
   */
  @NonNull
  public final RelativeLayout rlUp;

  @NonNull
  public final View viewC2;

  @NonNull
  public final View viewC3;

  @NonNull
  public final View viewC4;

  @NonNull
  public final View viewC5;

  /**
   * The constructor parameter rlCenter is stored in rlAd. Callers must pass the views positionally
   * in the order shown.
   */
  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull AppCompatImageView closeImg, @NonNull RecyclerView recyclerAct,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlUp, @NonNull View viewC2,
      @NonNull View viewC3, @NonNull View viewC4, @NonNull View viewC5) {
    this.rootView = rootView;
    this.back = back;
    this.closeImg = closeImg;
    this.recyclerAct = recyclerAct;
    this.rlAd = rlCenter;
    this.rlUp = rlUp;
    this.viewC2 = viewC2;
    this.viewC3 = viewC3;
    this.viewC4 = viewC4;
    this.viewC5 = viewC5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. Attaching, when asked for,
    // happens in the addView below.
    View root = inflater.inflate(R.layout.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // id holds the id under test. The code after the labelled block uses it to name the first
    // failure.
    int id;
    missingId: {
      // header_title must be present but is not stored. Being first, it is the reported id
      // whenever it is null.
      id = R.id.header_title;
      TextView headerTitle = (TextView) d_2.m(id, rootView);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.back;
      View back = d_2.m(id, rootView);
      if (back == null) {
        break missingId;
      }

      // The root cast sits between the back and close_img checks. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the later ids are tried.
      ConstraintLayout rlr = (ConstraintLayout) rootView;

      id = R.id.close_img;
      AppCompatImageView closeImg = (AppCompatImageView) d_2.m(id, rootView);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.recycler_act;
      RecyclerView recyclerAct = (RecyclerView) d_2.m(id, rootView);
      if (recyclerAct == null) {
        break missingId;
      }

      // The result is passed as rlCenter and ends up in rlAd.
      id = R.id.rl_center;
      RelativeLayout rlCenter = (RelativeLayout) d_2.m(id, rootView);
      if (rlCenter == null) {
        break missingId;
      }

      // The result is passed in the rlUp position.
      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) d_2.m(id, rootView);
      if (rlRight == null) {
        break missingId;
      }

      // sub_title, sub_txt_top, sub_txt_top2 and title_text must each resolve to an
      // AppCompatTextView. They are presence checks only.
      id = R.id.sub_title;
      AppCompatTextView subTitle = (AppCompatTextView) d_2.m(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_txt_top;
      AppCompatTextView subTxtTop = (AppCompatTextView) d_2.m(id, rootView);
      if (subTxtTop == null) {
        break missingId;
      }

      id = R.id.sub_txt_top2;
      AppCompatTextView subTxtTop2 = (AppCompatTextView) d_2.m(id, rootView);
      if (subTxtTop2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleTextTop = (AppCompatTextView) d_2.m(id, rootView);
      if (titleTextTop == null) {
        break missingId;
      }

      id = R.id.view_c2;
      // view_c2 through view_c5 are uncast Views, so any view type under these ids satisfies the
      // check.
      View viewC2 = d_2.m(id, rootView);
      if (viewC2 == null) {
        break missingId;
      }

      id = R.id.view_c3;
      View viewC3 = d_2.m(id, rootView);
      if (viewC3 == null) {
        break missingId;
      }

      id = R.id.view_c4;
      View viewC4 = d_2.m(id, rootView);
      if (viewC4 == null) {
        break missingId;
      }

      id = R.id.view_c5;
      View viewC5 = d_2.m(id, rootView);
      if (viewC5 == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. For example, if sub_txt_top2 were null,
      // control would have left at its break with id set to R.id.sub_txt_top2.
      return new RecyclerPanelBinding(rlr, back, closeImg, recyclerAct,
          rlCenter, rlRight, viewC2, viewC3, viewC4, viewC5);
    }
    // getResourceName supplies the full name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
