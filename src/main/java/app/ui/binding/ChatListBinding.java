/*
 * Gives callers typed references to the views of the chat_list layout, so they do not repeat the
 * lookups. Both inflate overloads end in bind, and a caller may also pass an already inflated root
 * to bind directly. bind checks eleven IDs in a fixed order and builds the binding only after
 * every check passes. The first absent ID produces a NullPointerException that names it. The
 * result holds eight child references plus the ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ai.language.open.translate.R;

public final class ChatListBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the same view that bind received; its type comes from the cast in bind, so a layout
   * whose root is not a ConstraintLayout fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topLine;

  /**
   * Assigns fields without checks, so a direct caller must supply the non-null views that bind
   * would otherwise provide.
   */
  public ChatListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull TextView titleText, @NonNull View topLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.contentLayout = contentLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root instead of the
    // parent; bind needs that root for its lookups and its cast, while parent still resolves the
    // root's layout params.
    View root = inflater.inflate(R.layout.chat_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID whose check failed.
    int id;
    // Every successful path returns inside this labelled block, so the code after it runs only
    // after a break.
    missingId: {
      // Only the first missing view in this sequence is reported; for example, a layout lacking
      // both leftPanel and top_line yields a message for leftPanel.
      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout =
          (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.actionsLayout, rootView);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = (LinearLayout) com.bumptech.glide.d_2.m(R.id.leftPanel, rootView);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = (LinearLayout) com.bumptech.glide.d_2.m(R.id.rightPanel, rootView);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout =
          (RelativeLayout) com.bumptech.glide.d_2.m(R.id.contentLayout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.primaryList;
      RecyclerView primaryList = (RecyclerView) com.bumptech.glide.d_2.m(R.id.primaryList, rootView);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList =
          (RecyclerView) com.bumptech.glide.d_2.m(R.id.secondaryList, rootView);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.selector_dialog_body;
      ScrollView selectorDialogBody =
          (ScrollView) com.bumptech.glide.d_2.m(R.id.selector_dialog_body, rootView);
      if (selectorDialogBody == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(R.id.titleText, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleView =
          (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.tv_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = com.bumptech.glide.d_2.m(R.id.top_line, rootView);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type,
      // which would throw ClassCastException here.
      return new ChatListBinding((ConstraintLayout) rootView, imageView, leftPanel, rightPanel,
          contentLayout, primaryList, secondaryList, titleText, topLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as one ending in
    // id/primaryList, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
