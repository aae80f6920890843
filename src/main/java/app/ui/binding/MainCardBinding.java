/*
 * Binds a ConstraintLayout-rooted card layout to fifteen typed child views: layouts, icons, two
 * ExtRecyclerView lists, text views, action texts and two frames. Both inflate overloads create
 * the root and delegate to bind. bind checks twenty required IDs one after another, each inside
 * the previous null check. It builds the binding only when every one of them is found. Five of the
 * checked views (two CardViews, a Space and two LinearLayouts) must be present but are not stored.
 * The exception therefore names the first missing ID in check order, not every missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ExtRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class MainCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields mirror the constructor parameters one for one; the root is set from the view passed
   * to bind, and each other field comes from one checked ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView primaryIcon;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Both lists come from the two IDs checked after the pair of LinearLayouts. Despite their names,
   * those LinearLayout locals are not these fields.
   */
  @NonNull
  public final ExtRecyclerView listPrimary;

  @NonNull
  public final ExtRecyclerView listSecondary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final AppCompatTextView actionPrimary;

  @NonNull
  public final AppCompatTextView actionSecondary;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public static MainCardBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131361879;
    LinearLayout headerLayout = (LinearLayout) com.bumptech.glide.d_2.m(2131361879, view);
    if (headerLayout != null) {
      missingId = 2131362360;
      // The two CardViews and the Space must exist for bind to succeed, yet they are not passed to
      // the constructor, so the binding exposes no field for them.
      CardView primaryCard = (CardView) com.bumptech.glide.d_2.m(2131362360, view);
      if (primaryCard != null) {
        missingId = 2131362361;
        CardView secondaryCard = (CardView) com.bumptech.glide.d_2.m(2131362361, view);
        if (secondaryCard != null) {
          missingId = 2131362365;
          Space separator = (Space) com.bumptech.glide.d_2.m(2131362365, view);
          if (separator != null) {
            missingId = 2131362632;
            // Four AppCompatImageView lookups follow in order. Because they share a type, each ID
            // must stay paired with the constructor parameter it feeds.
            AppCompatImageView primaryIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362632, view);
            if (primaryIcon != null) {
              missingId = 2131362684;
              AppCompatImageView secondaryIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362684, view);
              if (secondaryIcon != null) {
                missingId = 2131362704;
                AppCompatImageView headerIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362704, view);
                if (headerIcon != null) {
                  missingId = 2131362706;
                  AppCompatImageView footerIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362706, view);
                  if (footerIcon != null) {
                    missingId = 2131362779;
                    LinearLayout footerLayout = (LinearLayout) com.bumptech.glide.d_2.m(2131362779, view);
                    if (footerLayout != null) {
                      missingId = 2131362788;
                      // This LinearLayout and the next one are only checked, not kept. Their local
                      // names resemble listPrimary and listSecondary, but those fields come from
                      // the next two IDs.
                      LinearLayout primaryList = (LinearLayout) com.bumptech.glide.d_2.m(2131362788, view);
                      if (primaryList != null) {
                        missingId = 2131362789;
                        LinearLayout secondaryList = (LinearLayout) com.bumptech.glide.d_2.m(2131362789, view);
                        if (secondaryList != null) {
                          missingId = 2131363143;
                          ExtRecyclerView listPrimary = (ExtRecyclerView) com.bumptech.glide.d_2.m(2131363143, view);
                          if (listPrimary != null) {
                            missingId = 2131363144;
                            ExtRecyclerView listSecondary = (ExtRecyclerView) com.bumptech.glide.d_2.m(2131363144, view);
                            if (listSecondary != null) {
                              missingId = 2131363384;
                              // Three plain TextViews come next, then two AppCompatTextViews; a
                              // view of a different class at any of these IDs fails the cast with
                              // ClassCastException rather than being reported as missing.
                              TextView title = (TextView) com.bumptech.glide.d_2.m(2131363384, view);
                              if (title != null) {
                                missingId = 2131363414;
                                TextView subtitle = (TextView) com.bumptech.glide.d_2.m(2131363414, view);
                                if (subtitle != null) {
                                  missingId = 2131363415;
                                  TextView status = (TextView) com.bumptech.glide.d_2.m(2131363415, view);
                                  if (status != null) {
                                    missingId = 2131363437;
                                    AppCompatTextView actionPrimary = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363437, view);
                                    if (actionPrimary != null) {
                                      missingId = 2131363438;
                                      AppCompatTextView actionSecondary = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363438, view);
                                      if (actionSecondary != null) {
                                        missingId = 2131363542;
                                        // The two frames are the last checks, so a missing frame
                                        // is reported only when all eighteen earlier lookups
                                        // succeeded.
                                        FrameLayout frameStart = (FrameLayout) com.bumptech.glide.d_2.m(2131363542, view);
                                        if (frameStart != null) {
                                          missingId = 2131363543;
                                          FrameLayout frameEnd = (FrameLayout) com.bumptech.glide.d_2.m(2131363543, view);
                                          if (frameEnd != null) {
                                            // The root is cast here, so a non-ConstraintLayout
                                            // root throws ClassCastException. Several parameters
                                            // share a type, so swapping two of them in this call
                                            // would still compile but would wire the wrong views
                                            // to the fields.
                                            return new MainCardBinding((ConstraintLayout) view, headerLayout, primaryIcon, secondaryIcon, headerIcon, footerIcon, footerLayout, listPrimary, listSecondary, title, subtitle, status, actionPrimary, actionSecondary, frameStart, frameEnd);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from any failed check; getResourceName turns the recorded numeric ID into a resource
    // name for the message, and throws Resources.NotFoundException for an ID it cannot resolve.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the new root itself; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(2131558726, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return MainCardBinding.bind(root);
  }

  /**
   * Assigns each argument directly with no checks; callers other than bind must supply the right
   * non-null views themselves, because NonNull annotations are not enforced at run time.
   */
  public MainCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView primaryIcon,
      @NonNull AppCompatImageView secondaryIcon, @NonNull AppCompatImageView headerIcon,
      @NonNull AppCompatImageView footerIcon, @NonNull LinearLayout footerLayout,
      @NonNull ExtRecyclerView listPrimary, @NonNull ExtRecyclerView listSecondary,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView status,
      @NonNull AppCompatTextView actionPrimary, @NonNull AppCompatTextView actionSecondary,
      @NonNull FrameLayout frameStart, @NonNull FrameLayout frameEnd) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.headerIcon = headerIcon;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.title = title;
    this.subtitle = subtitle;
    this.status = status;
    this.actionPrimary = actionPrimary;
    this.actionSecondary = actionSecondary;
    this.frameStart = frameStart;
    this.frameEnd = frameEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
