/*
 * Wraps the question row layout, whose LinearLayout root holds the label TextView. Both inflate
 * paths end in bind, which checks the view and then builds the binding.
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
 * Holds the views of R.layout.item_news_question: the text of a question row.
 */
public final class ItemNewsQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  public ItemNewsQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root while still taking layout params
    // from parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_news_question, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsQuestionBinding bind(@NonNull View rootView) {
    int id = R.id.label;
    // d_2.m is asked for R.id.label under rootView; if it yields null, the id's resource name goes
    // into the exception message.
    TextView label = (TextView) com.bumptech.glide.d_2.m(id, rootView);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemNewsQuestionBinding((LinearLayout) rootView, label);
  }
}
