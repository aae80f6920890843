/*
 * Holds the views of one title row: inflate builds the row from item_news_title and hands its root
 * to bind, which finds message_text inside it and wraps both views in a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;

/**
 * Holds the views of R.layout.item_news_title: the title row of an entry.
 */
public final class ItemNewsTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  public ItemNewsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false, so it takes the parent's layout params
    // without being attached. Adding it by hand below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTitleBinding bind(@NonNull View rootView) {
    int id = R.id.message_text;
    TextView messageText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
    // A layout without message_text fails here with the resource name of the missing id, not later
    // at first use.
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemNewsTitleBinding((LinearLayout) rootView, messageText);
  }
}
