/*
 * Holds typed references to the views of one camera screen layout whose root is a LinearLayout, so
 * callers reach each view through a final field. inflate builds the view tree from a layout
 * resource and hands its root to bind. bind calls d_2.m once per view id on that root, in a fixed
 * order, and either builds the binding from the results or throws at the first null. The
 * constructor only stores what it is given, so the non-null state of the fields comes from bind's
 * checks. getRoot returns the same root the binding was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.ui.camera.widget.AutoFitTextureView;
import com.ai.language.open.translate.ui.camera.widget.LabelImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot; every field is
 * final and set once by the constructor.
 */
public final class CameraLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, after its cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final AppCompatImageView flashButton;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final AppCompatImageView translateButton;

  @NonNull
  public final LabelImageView labelOverlay;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView shutterButton;

  @NonNull
  public final AppCompatImageView galleryButton;

  /**
   * focusRing, gridOverlay, dividerTop, dividerBottom, titleBar and aiSwitcherPlaceholder are
   * typed as plain View, so bind casts none of them and accepts any view class at their ids.
   */
  @NonNull
  public final View focusRing;

  @NonNull
  public final View gridOverlay;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final AppCompatImageView zoomButton;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RelativeLayout resultContainer;

  /**
   * bind casts the d_2.m result for this id to AutoFitTextureView, so a layout with another view
   * class there fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AutoFitTextureView cameraPreview;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final AppCompatTextView targetLabel;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final AppCompatImageView ivTitleMid;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View aiSwitcherPlaceholder;

  public CameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull FrameLayout previewFrame, @NonNull AppCompatImageView flashButton,
      @NonNull AppCompatImageView switchCameraButton, @NonNull AppCompatImageView settingsButton,
      @NonNull AppCompatImageView translateButton, @NonNull LabelImageView labelOverlay,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView shutterButton,
      @NonNull AppCompatImageView galleryButton, @NonNull View focusRing,
      @NonNull View gridOverlay, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull LinearLayout controlPanel, @NonNull AppCompatImageView zoomButton,
      @NonNull AppCompatImageView helpButton, @NonNull ProgressBar loadingIndicator,
      @NonNull RelativeLayout resultContainer, @NonNull AutoFitTextureView cameraPreview,
      @NonNull TextView sourceLabel, @NonNull AppCompatTextView targetLabel,
      @NonNull AppCompatTextView statusText, @NonNull FrameLayout leftPanel,
      @NonNull FrameLayout rightPanel, @NonNull AppCompatImageView ivTitleMid,
      @NonNull View titleBar, @NonNull View aiSwitcherPlaceholder) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.previewFrame = previewFrame;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.settingsButton = settingsButton;
    this.translateButton = translateButton;
    this.labelOverlay = labelOverlay;
    this.closeButton = closeButton;
    this.shutterButton = shutterButton;
    this.galleryButton = galleryButton;
    this.focusRing = focusRing;
    this.gridOverlay = gridOverlay;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.controlPanel = controlPanel;
    this.zoomButton = zoomButton;
    this.helpButton = helpButton;
    this.loadingIndicator = loadingIndicator;
    this.resultContainer = resultContainer;
    this.cameraPreview = cameraPreview;
    this.sourceLabel = sourceLabel;
    this.targetLabel = targetLabel;
    this.statusText = statusText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.ivTitleMid = ivTitleMid;
    this.titleBar = titleBar;
    this.aiSwitcherPlaceholder = aiSwitcherPlaceholder;
  }

  /**
   * Returns the root kept since bind, the top view of the inflated layout, never one of its
   * children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent LayoutParams and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards when asked. With true the
   * inflater would return parent rather than the inflated view, and bind needs the inflated root.
   * parent is still passed so the root's layout attributes are turned into LayoutParams for that
   * parent. When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first id whose d_2.m result is null. The error
   * therefore names only that first id, even when later ones are absent too. Each result is cast
   * to its declared type before its null test, and rootView itself must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    // Every null check breaks out of this block, and the block always ends in a return. The code
    // after it therefore runs only when a view is missing, with id still set to that view's id.
    missingId: {
      id = 2131361879;
      // id is assigned before each call so that a break leaves it pointing at the view that
      // failed; dropping any of these assignments would make the error name the previous view.
      LinearLayout contentLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362381;
      ConstraintLayout headerLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362415;
      ConstraintLayout headerContent = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (headerContent == null) {
        break missingId;
      }

      id = 2131362445;
      ConstraintLayout footerLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362568;
      FrameLayout previewFrame = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (previewFrame == null) {
        break missingId;
      }

      id = 2131362570;
      AppCompatImageView flashButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (flashButton == null) {
        break missingId;
      }

      id = 2131362632;
      AppCompatImageView switchCameraButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = 2131362635;
      AppCompatImageView settingsButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (settingsButton == null) {
        break missingId;
      }

      id = 2131362638;
      AppCompatImageView translateButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (translateButton == null) {
        break missingId;
      }

      id = 2131362694;
      LabelImageView labelOverlay = (LabelImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (labelOverlay == null) {
        break missingId;
      }

      id = 2131362700;
      AppCompatImageView closeButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362701;
      AppCompatImageView shutterButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (shutterButton == null) {
        break missingId;
      }

      id = 2131362721;
      AppCompatImageView galleryButton = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (galleryButton == null) {
        break missingId;
      }

      id = 2131362740;
      View focusRing = com.bumptech.glide.d_2.m(id, rootView);
      if (focusRing == null) {
        break missingId;
      }

      id = 2131362741;
      View gridOverlay = com.bumptech.glide.d_2.m(id, rootView);
      if (gridOverlay == null) {
        break missingId;
      }

      id = 2131362742;
      View dividerTop = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131362743;
      View dividerBottom = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131362779;
      LinearLayout controlPanel = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (controlPanel == null) {
        break missingId;
      }

      id = 2131363106;
      AppCompatImageView accessZoom = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (accessZoom == null) {
        break missingId;
      }

      id = 2131363107;
      AppCompatImageView accessTranslate = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (accessTranslate == null) {
        break missingId;
      }

      id = 2131363113;
      ProgressBar loadingIndicator = (ProgressBar) com.bumptech.glide.d_2.m(id, rootView);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = 2131363135;
      RelativeLayout resultContainer2 = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (resultContainer2 == null) {
        break missingId;
      }

      id = 2131363266;
      AutoFitTextureView cameraPreview = (AutoFitTextureView) com.bumptech.glide.d_2.m(id, rootView);
      if (cameraPreview == null) {
        break missingId;
      }

      id = 2131363384;
      TextView sourceLab = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (sourceLab == null) {
        break missingId;
      }

      id = 2131363439;
      AppCompatTextView targetLab = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (targetLab == null) {
        break missingId;
      }

      id = 2131363440;
      AppCompatTextView tvStatus = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131363544;
      FrameLayout leftPanel = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363545;
      FrameLayout rightPanel = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (rightPanel == null) {
        break missingId;
      }

      // These last three ids come from the R.id constants instead of numbers written out, but they
      // go through the same null check and error path.
      id = com.ai.language.open.translate.R.id.iv_title_mid;
      AppCompatImageView ivTitleMid = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (ivTitleMid == null) {
        break missingId;
      }

      id = com.ai.language.open.translate.R.id.title_bar;
      View titleBar = com.bumptech.glide.d_2.m(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      id = com.ai.language.open.translate.R.id.ai_switcher_placeholder;
      View aiSwitcherPlaceholder = com.bumptech.glide.d_2.m(id, rootView);
      if (aiSwitcherPlaceholder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so accessZoom lands in zoomButton,
      // accessTranslate in helpButton and resultContainer2 in resultContainer, by position alone.
      return new CameraLayoutBinding((LinearLayout) rootView, contentLayout, headerLayout,
          footerLayout, previewFrame, flashButton, switchCameraButton, settingsButton,
          translateButton, labelOverlay, closeButton, shutterButton, galleryButton, focusRing,
          gridOverlay, dividerTop, dividerBottom, controlPanel, accessZoom, accessTranslate,
          loadingIndicator, resultContainer2, cameraPreview, sourceLab, targetLab, tvStatus,
          leftPanel, rightPanel, ivTitleMid, titleBar, aiSwitcherPlaceholder);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
