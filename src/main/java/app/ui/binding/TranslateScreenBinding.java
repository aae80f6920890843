/*
 * Wraps the translate_screen layout, whose root is a LinearLayout, and exposes its containers,
 * icons, text views, frames and dividers as public final typed fields. inflate builds the view
 * tree and hands the root to bind. bind walks a long fixed sequence of child ids, casts each
 * lookup result to the type its field expects, and stops at the first absent id by throwing with
 * that id's resource name. Only when every listed id resolves does bind call the constructor,
 * which just stores the references. The root view is stored twice, as rootView and as panelF.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.ui.widget.VisibleLinearLayout;
import com.airbnb.lottie.LottieAnimationView;

public final class TranslateScreenBinding implements ViewBinding {
  /**
   * The LinearLayout at the root of translate_screen. bind passes this same object as panelF, so
   * both fields refer to one view.
   */
  public final LinearLayout rootView;

  public final LinearLayout footerContainer;

  public final ConstraintLayout contentLayoutTop;

  public final ConstraintLayout contentLayoutMiddle;

  public final ConstraintLayout contentLayoutBottom;

  /**
   * Filled from the view with id divider. Because it is typed as plain View, bind applies no cast,
   * and any view class is accepted for that id.
   */
  public final View dividerView;

  public final FrameLayout overlayFrame;

  /**
   * First of the sixteen AppCompatImageView icon fields, iconClose through iconHelp. Each is
   * filled by a casting lookup in bind, so declaring any of these ids with another image class in
   * the layout makes bind throw ClassCastException.
   */
  public final AppCompatImageView iconClose;

  public final AppCompatImageView iconCopy;

  public final AppCompatImageView iconSpeak;

  public final AppCompatImageView iconSwap;

  public final AppCompatImageView iconMic;

  public final AppCompatImageView iconCamera;

  public final AppCompatImageView iconFavorite;

  public final AppCompatImageView iconHistory;

  public final AppCompatImageView iconShare;

  public final AppCompatImageView iconDelete;

  public final AppCompatImageView iconEdit;

  public final AppCompatImageView iconSearch;

  public final AppCompatImageView iconLanguage;

  public final AppCompatImageView iconMore;

  public final AppCompatImageView iconClear;

  public final AppCompatImageView iconHelp;

  /**
   * panelA to panelD come from panel_a to panel_d and must be LinearLayout instances for bind's
   * casts to pass.
   */
  public final LinearLayout panelA;

  public final LinearLayout panelB;

  public final LinearLayout panelC;

  public final LinearLayout panelD;

  /**
   * Typed as VisibleLinearLayout, so the layout must declare that exact class, or a subclass of
   * it, for translate_container.
   */
  public final VisibleLinearLayout translateContainer;

  /**
   * Not filled by a child lookup. bind assigns the root LinearLayout itself, the same reference as
   * rootView.
   */
  public final LinearLayout panelF;

  /**
   * Must be a LottieAnimationView in the layout, or the cast in bind throws before any later ids
   * are checked.
   */
  public final LottieAnimationView loadingAnimation;

  public final RelativeLayout emptyStateLayout;

  public final ScrollView scrollContainer;

  public final TextView sourceLabel;

  public final TextView targetLabel;

  /**
   * The only EditText field. bind casts the input_edit_text view to EditText, so that id needs an
   * EditText or a subclass.
   */
  public final EditText inputEditText;

  /**
   * This and the other AppCompatTextView fields need views of that class under their ids. A view
   * that is only a TextView fails the cast in bind.
   */
  public final AppCompatTextView sourceLanguageText;

  public final AppCompatTextView targetLanguageText;

  public final AppCompatTextView charCountText;

  public final AppCompatTextView translateButtonText;

  public final AppCompatTextView historyTitleText;

  public final TextView hintText;

  public final TextView errorText;

  public final AppCompatTextView resultText;

  public final TextView statusText;

  public final TextView subtitleText;

  /**
   * topDivider, bottomDivider and footerDivider are plain View fields like dividerView, so bind
   * casts none of them.
   */
  public final View topDivider;

  public final View bottomDivider;

  /**
   * frameA to frameE come from frame_a to frame_e and must be FrameLayout instances.
   */
  public final FrameLayout frameA;

  public final FrameLayout frameB;

  public final FrameLayout frameC;

  public final FrameLayout frameD;

  public final FrameLayout frameE;

  public final View footerDivider;

  /**
   * Takes one argument per field, in field declaration order, and assigns each unchanged. Adding a
   * field means changing the field list, this signature and the constructor call at the end of
   * bind together. Adjacent parameters share types, such as the icon images, so two swapped
   * arguments would still compile and would wire the wrong view to a field.
   */
  public TranslateScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerContainer, @NonNull ConstraintLayout contentLayoutTop,
      @NonNull ConstraintLayout contentLayoutMiddle,
      @NonNull ConstraintLayout contentLayoutBottom, @NonNull View dividerView,
      @NonNull FrameLayout overlayFrame, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatImageView iconCopy, @NonNull AppCompatImageView iconSpeak,
      @NonNull AppCompatImageView iconSwap, @NonNull AppCompatImageView iconMic,
      @NonNull AppCompatImageView iconCamera, @NonNull AppCompatImageView iconFavorite,
      @NonNull AppCompatImageView iconHistory, @NonNull AppCompatImageView iconShare,
      @NonNull AppCompatImageView iconDelete, @NonNull AppCompatImageView iconEdit,
      @NonNull AppCompatImageView iconSearch, @NonNull AppCompatImageView iconLanguage,
      @NonNull AppCompatImageView iconMore, @NonNull AppCompatImageView iconClear,
      @NonNull AppCompatImageView iconHelp, @NonNull LinearLayout panelA,
      @NonNull LinearLayout panelB, @NonNull LinearLayout panelC, @NonNull LinearLayout panelD,
      @NonNull VisibleLinearLayout translateContainer, @NonNull LinearLayout panelF,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout emptyStateLayout,
      @NonNull ScrollView scrollContainer, @NonNull TextView sourceLabel,
      @NonNull TextView targetLabel, @NonNull EditText inputEditText,
      @NonNull AppCompatTextView sourceLanguageText,
      @NonNull AppCompatTextView targetLanguageText,
      @NonNull AppCompatTextView charCountText,
      @NonNull AppCompatTextView translateButtonText,
      @NonNull AppCompatTextView historyTitleText, @NonNull TextView hintText,
      @NonNull TextView errorText, @NonNull AppCompatTextView resultText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull FrameLayout frameA, @NonNull FrameLayout frameB,
      @NonNull FrameLayout frameC, @NonNull FrameLayout frameD, @NonNull FrameLayout frameE,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.contentLayoutTop = contentLayoutTop;
    this.contentLayoutMiddle = contentLayoutMiddle;
    this.contentLayoutBottom = contentLayoutBottom;
    this.dividerView = dividerView;
    this.overlayFrame = overlayFrame;
    this.iconClose = iconClose;
    this.iconCopy = iconCopy;
    this.iconSpeak = iconSpeak;
    this.iconSwap = iconSwap;
    this.iconMic = iconMic;
    this.iconCamera = iconCamera;
    this.iconFavorite = iconFavorite;
    this.iconHistory = iconHistory;
    this.iconShare = iconShare;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.iconSearch = iconSearch;
    this.iconLanguage = iconLanguage;
    this.iconMore = iconMore;
    this.iconClear = iconClear;
    this.iconHelp = iconHelp;
    this.panelA = panelA;
    this.panelB = panelB;
    this.panelC = panelC;
    this.panelD = panelD;
    this.translateContainer = translateContainer;
    // panelF receives the same object as rootView when built by bind.
    this.panelF = panelF;
    this.loadingAnimation = loadingAnimation;
    this.emptyStateLayout = emptyStateLayout;
    this.scrollContainer = scrollContainer;
    this.sourceLabel = sourceLabel;
    this.targetLabel = targetLabel;
    this.inputEditText = inputEditText;
    this.sourceLanguageText = sourceLanguageText;
    this.targetLanguageText = targetLanguageText;
    this.charCountText = charCountText;
    this.translateButtonText = translateButtonText;
    this.historyTitleText = historyTitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.resultText = resultText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.frameA = frameA;
    this.frameB = frameB;
    this.frameC = frameC;
    this.frameD = frameD;
    this.frameE = frameE;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Satisfies ViewBinding by returning the LinearLayout root of translate_screen.
    return rootView;
  }

  @NonNull
  public static TranslateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and adding
    // the root is left to the next step.
    View root = inflater.inflate(R.layout.translate_screen, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so that
    // combination requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is missing, the exception
    // leaves the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a translate_screen tree, which means a LinearLayout containing
   * every id checked below. On success it returns a new binding. Otherwise it throws for the first
   * id it cannot find, or throws ClassCastException on the first view whose class does not match.
   */
  @NonNull
  public static TranslateScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its id.
    int id;
    // Every lookup sets id first, and a null result breaks out of the block. Control then falls to
    // the code after the block with id naming the view that was not found. Checks run strictly in
    // this order, so an earlier missing id hides any later ones.
    missingId: {
      id = R.id.footer_container;
      // Each cast is applied before its null check. A null result passes the cast and takes the
      // break, but a present view of the wrong class throws ClassCastException right here.
      LinearLayout footerContainer = (LinearLayout) com.bumptech.glide.d_2.m(R.id.footer_container, rootView);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.content_layout_header;
      ConstraintLayout contentLayoutHeader = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_header, rootView);
      if (contentLayoutHeader == null) {
        break missingId;
      }

      id = R.id.content_layout_body;
      ConstraintLayout contentLayoutBody = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_body, rootView);
      if (contentLayoutBody == null) {
        break missingId;
      }

      id = R.id.content_layout_top;
      ConstraintLayout contentLayoutTop = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_top, rootView);
      if (contentLayoutTop == null) {
        break missingId;
      }

      id = R.id.content_layout_middle;
      ConstraintLayout contentLayoutMiddle = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_middle, rootView);
      if (contentLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.content_layout_result;
      ConstraintLayout contentLayoutResult = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_result, rootView);
      if (contentLayoutResult == null) {
        break missingId;
      }

      id = R.id.content_layout_bottom;
      ConstraintLayout contentLayoutBottom = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_bottom, rootView);
      if (contentLayoutBottom == null) {
        break missingId;
      }

      id = R.id.content_layout_actions;
      ConstraintLayout contentLayoutActions = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content_layout_actions, rootView);
      if (contentLayoutActions == null) {
        break missingId;
      }

      id = R.id.divider;
      // This lookup result is used uncast, as a plain View, so only the presence of the divider id
      // matters.
      View dividerView = com.bumptech.glide.d_2.m(R.id.divider, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = (FrameLayout) com.bumptech.glide.d_2.m(R.id.overlay_frame, rootView);
      if (overlayFrame == null) {
        break missingId;
      }

      // The icon lookups run in the same order as the icon fields. With iconClose present but
      // icon_copy absent, for example, the block breaks with id equal to R.id.icon_copy.
      id = R.id.icon_close;
      AppCompatImageView iconClose = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_close, rootView);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_copy;
      AppCompatImageView iconCopy = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_copy, rootView);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.icon_speak;
      AppCompatImageView iconSpeak = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_speak, rootView);
      if (iconSpeak == null) {
        break missingId;
      }

      id = R.id.icon_swap;
      AppCompatImageView iconSwap = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_swap, rootView);
      if (iconSwap == null) {
        break missingId;
      }

      id = R.id.icon_mic;
      AppCompatImageView iconMic = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_mic, rootView);
      if (iconMic == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      AppCompatImageView iconCamera = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_camera, rootView);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      AppCompatImageView iconFavorite = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_favorite, rootView);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.icon_history;
      AppCompatImageView iconHistory = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_history, rootView);
      if (iconHistory == null) {
        break missingId;
      }

      id = R.id.icon_share;
      AppCompatImageView iconShare = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_share, rootView);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      AppCompatImageView iconDelete = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_delete, rootView);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      AppCompatImageView iconEdit = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_edit, rootView);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_search;
      AppCompatImageView iconSearch = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_search, rootView);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_language;
      AppCompatImageView iconLanguage = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_language, rootView);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.icon_more;
      AppCompatImageView iconMore = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_more, rootView);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      AppCompatImageView iconClear = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_clear, rootView);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.icon_help;
      AppCompatImageView iconHelp = (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.icon_help, rootView);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.panel_e;
      LinearLayout panelE = (LinearLayout) com.bumptech.glide.d_2.m(R.id.panel_e, rootView);
      if (panelE == null) {
        break missingId;
      }

      id = R.id.panel_a;
      LinearLayout panelA = (LinearLayout) com.bumptech.glide.d_2.m(R.id.panel_a, rootView);
      if (panelA == null) {
        break missingId;
      }

      id = R.id.panel_b;
      LinearLayout panelB = (LinearLayout) com.bumptech.glide.d_2.m(R.id.panel_b, rootView);
      if (panelB == null) {
        break missingId;
      }

      id = R.id.panel_c;
      LinearLayout panelC = (LinearLayout) com.bumptech.glide.d_2.m(R.id.panel_c, rootView);
      if (panelC == null) {
        break missingId;
      }

      id = R.id.panel_d;
      LinearLayout panelD = (LinearLayout) com.bumptech.glide.d_2.m(R.id.panel_d, rootView);
      if (panelD == null) {
        break missingId;
      }

      // The cast target is VisibleLinearLayout, not LinearLayout. A plain LinearLayout under
      // translate_container would fail here even though it suits the panel fields.
      id = R.id.translate_container;
      VisibleLinearLayout translateContainer = (VisibleLinearLayout) com.bumptech.glide.d_2.m(R.id.translate_container, rootView);
      if (translateContainer == null) {
        break missingId;
      }

      // The root layout itself also serves as panelF.
      LinearLayout panelF = (LinearLayout) rootView;

      // Before this lookup runs, rootView has already been cast to LinearLayout for panelF. A root
      // of another class has therefore thrown ClassCastException before loading_animation and
      // every later id is checked.
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) com.bumptech.glide.d_2.m(R.id.loading_animation, rootView);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      RelativeLayout emptyStateLayout = (RelativeLayout) com.bumptech.glide.d_2.m(R.id.empty_state_layout, rootView);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) com.bumptech.glide.d_2.m(R.id.scroll_container, rootView);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.source_label;
      TextView sourceLabel = (TextView) com.bumptech.glide.d_2.m(R.id.source_label, rootView);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.target_label;
      TextView targetLabel = (TextView) com.bumptech.glide.d_2.m(R.id.target_label, rootView);
      if (targetLabel == null) {
        break missingId;
      }

      id = R.id.input_title_text;
      TextView inputTitleText = (TextView) com.bumptech.glide.d_2.m(R.id.input_title_text, rootView);
      if (inputTitleText == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      // inputEditText is the single EditText cast. The source and target language texts that
      // follow are cast to AppCompatTextView.
      EditText inputEditText = (EditText) com.bumptech.glide.d_2.m(R.id.input_edit_text, rootView);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.source_language_text;
      AppCompatTextView sourceLanguageText = (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.source_language_text, rootView);
      if (sourceLanguageText == null) {
        break missingId;
      }

      id = R.id.target_language_text;
      AppCompatTextView targetLanguageText = (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.target_language_text, rootView);
      if (targetLanguageText == null) {
        break missingId;
      }

      // charCountText and translateButtonText are also AppCompatTextView casts, so each id needs a
      // view of that class.
      id = R.id.char_count_text;
      AppCompatTextView charCountText = (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.char_count_text, rootView);
      if (charCountText == null) {
        break missingId;
      }

      id = R.id.translate_button_text;
      AppCompatTextView translateButtonText = (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.translate_button_text, rootView);
      if (translateButtonText == null) {
        break missingId;
      }

      id = R.id.recent_translation_text;
      TextView recentTranslationText = (TextView) com.bumptech.glide.d_2.m(R.id.recent_translation_text, rootView);
      if (recentTranslationText == null) {
        break missingId;
      }

      // historyTitleText is cast to AppCompatTextView while hintText and errorText after it are
      // plain TextView casts. Changing a field type here means changing the field and the
      // constructor parameter too.
      id = R.id.history_title_text;
      AppCompatTextView historyTitleText = (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.history_title_text, rootView);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) com.bumptech.glide.d_2.m(R.id.hint_text, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) com.bumptech.glide.d_2.m(R.id.error_text, rootView);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.recommended_message;
      TextView recommendedMessage = (TextView) com.bumptech.glide.d_2.m(R.id.recommended_message, rootView);
      if (recommendedMessage == null) {
        break missingId;
      }

      // resultText must be an AppCompatTextView, unlike statusText and subtitleText, which are
      // plain TextView.
      id = R.id.result_text;
      AppCompatTextView resultText = (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.result_text, rootView);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) com.bumptech.glide.d_2.m(R.id.status_text, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(R.id.subtitle_text, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The divider lookups use plain View, so these checks fail only when the id is absent, never
      // on class.
      id = R.id.top_divider;
      View topDivider = com.bumptech.glide.d_2.m(R.id.top_divider, rootView);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = com.bumptech.glide.d_2.m(R.id.bottom_divider, rootView);
      if (bottomDivider == null) {
        break missingId;
      }

      // The five frame lookups run in letter order. A missing frame_c, for example, is reported
      // even if frame_d and frame_e are also absent, because checking stops at the first miss.
      id = R.id.frame_a;
      FrameLayout frameA = (FrameLayout) com.bumptech.glide.d_2.m(R.id.frame_a, rootView);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.frame_b;
      FrameLayout frameB = (FrameLayout) com.bumptech.glide.d_2.m(R.id.frame_b, rootView);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.frame_c;
      FrameLayout frameC = (FrameLayout) com.bumptech.glide.d_2.m(R.id.frame_c, rootView);
      if (frameC == null) {
        break missingId;
      }

      id = R.id.frame_d;
      FrameLayout frameD = (FrameLayout) com.bumptech.glide.d_2.m(R.id.frame_d, rootView);
      if (frameD == null) {
        break missingId;
      }

      id = R.id.frame_e;
      FrameLayout frameE = (FrameLayout) com.bumptech.glide.d_2.m(R.id.frame_e, rootView);
      if (frameE == null) {
        break missingId;
      }

      // The last check. If every other id resolves and only footer_divider is absent, the block
      // breaks with id equal to R.id.footer_divider.
      id = R.id.footer_divider;
      View footerDivider = com.bumptech.glide.d_2.m(R.id.footer_divider, rootView);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again to LinearLayout, which
      // the panelF cast has already shown holds, and the views are passed in constructor parameter
      // order.
      return new TranslateScreenBinding((LinearLayout) rootView, footerContainer, contentLayoutTop,
          contentLayoutMiddle, contentLayoutBottom, dividerView, overlayFrame, iconClose, iconCopy,
          iconSpeak, iconSwap, iconMic, iconCamera, iconFavorite, iconHistory, iconShare,
          iconDelete, iconEdit, iconSearch, iconLanguage, iconMore, iconClear, iconHelp,
          panelA, panelB, panelC, panelD, translateContainer, panelF, loadingAnimation,
          emptyStateLayout, scrollContainer, sourceLabel, targetLabel, inputEditText,
          sourceLanguageText, targetLanguageText, charCountText, translateButtonText,
          historyTitleText, hintText, errorText, resultText, statusText, subtitleText, topDivider,
          bottomDivider, frameA, frameB, frameC, frameD, frameE, footerDivider);
    }
    // id holds the last id assigned before the break. getResourceName turns it into
    // package:type/entry form; for example, a missing icon_swap yields a name ending in
    // id/icon_swap.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, while present views of the wrong class
    // surface earlier as ClassCastException. Callers that need to tell these cases apart must
    // catch both types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
