/*
 * Maps a large layout rooted in a ConstraintLayout onto typed final fields: a shimmer container,
 * several sub-layouts, two action rows, many text views, images, two dividers and three view
 * stubs. inflate builds the layout and calls bind, which checks the required ids one after another
 * in a single nested chain. bind keeps most of the views it finds and only checks several others
 * for presence. It throws a NullPointerException naming the first missing id; when every lookup
 * succeeds, the constructor stores each view in its field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class ShimmerContentBinding implements ViewBinding {
    /**
     * The root ConstraintLayout that bind cast. It is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Taken from R.id.bottom_layout, the last of the five sub-layouts bind requires before the
     * action rows.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Filled from R.id.cl_action_primary and cast to LinearLayoutCompat, so the layout must
     * declare that type under this id.
     */
    @NonNull
    public final LinearLayoutCompat buttonRow;

    /**
     * Taken from R.id.content_layout. It is the first view bind keeps, checked right after
     * description_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from R.id.text_count.
     */
    @NonNull
    public final TextView countText;

    /**
     * Plain View from R.id.view_divider_bottom. Any widget type is accepted because bind applies
     * no cast.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Plain View from R.id.view_divider_top. It is checked just before dividerBottom.
     */
    @NonNull
    public final View dividerTop;

    /**
     * Filled from R.id.extra_text. This is a different id from R.id.text_extra, which feeds
     * ratingText.
     */
    @NonNull
    public final TextView extraText;

    /**
     * Taken from R.id.footer_layout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Filled from R.id.text_first_a. This field and the four that follow come from the text_first
     * ids, checked in order a through d, then e.
     */
    @NonNull
    public final TextView firstTextA;

    @NonNull
    public final TextView firstTextB;

    @NonNull
    public final TextView firstTextC;

    @NonNull
    public final TextView firstTextD;

    /**
     * Filled from R.id.text_first_e. It is looked up only after the numeric-id text view between
     * firstTextD and itself has been found.
     */
    @NonNull
    public final TextView firstTextE;

    /**
     * Filled from R.id.text_first_label_a. These label fields are typed AppCompatTextView, while
     * the firstText fields are plain TextView, so the layout must match each type.
     */
    @NonNull
    public final AppCompatTextView firstLabelA;

    @NonNull
    public final AppCompatTextView firstLabelB;

    @NonNull
    public final AppCompatTextView firstLabelC;

    @NonNull
    public final AppCompatTextView firstLabelD;

    /**
     * Taken from R.id.header_layout, checked right after contentLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Filled from R.id.text_label.
     */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Filled from R.id.text_note.
     */
    @NonNull
    public final TextView noteText;

    /**
     * The ShimmerFrameLayout under R.id.shimmer_layout. The layout must declare that library class
     * there or the cast in bind fails.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Filled from R.id.cl_action_secondary, the counterpart of buttonRow, and also cast to
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat actionRow;

    /**
     * Filled from R.id.badge_text.
     */
    @NonNull
    public final TextView badgeText;

    /**
     * Filled from R.id.text_price.
     */
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Filled from R.id.iv_tv_movie, the first image bind requires.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Filled from R.id.text_extra rather than an id named after rating. Do not confuse it with
     * extraText, which comes from R.id.extra_text.
     */
    @NonNull
    public final AppCompatTextView ratingText;

    /**
     * Filled from R.id.text_detail.
     */
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Taken from R.id.side_layout.
     */
    @NonNull
    public final ConstraintLayout sideLayout;

    /**
     * Filled from R.id.text_status.
     */
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Filled from R.id.text_subtitle.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Filled from R.id.time_text.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Filled from R.id.title_text. It is the first text view bind requires, checked right after
     * shimmerLayout.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.second_icon_image, which is looked up only after iv_cancel and three
     * numeric-id images are all present.
     */
    @NonNull
    public final AppCompatImageView secondIconImage;

    /**
     * Holds the ViewStub object found under R.id.stub_a. Once a ViewStub is inflated it replaces
     * itself in its parent, so this reference then points at a view no longer in the hierarchy.
     */
    @NonNull
    public final ViewStub stubA;

    @NonNull
    public final ViewStub stubB;

    @NonNull
    public final ViewStub stubC;

    /**
     * Inflates without a parent and without attaching, so no parent-derived layout params are
     * built for the root.
     */
    @NonNull
    public static ShimmerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is never told to attach, so it returns the inflated root itself. addView
        // attaches that root only when requested, which means bind always gets the root.
        var root = inflater.inflate(2131558434, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerContentBinding bind(@NonNull View rootView) {
        // id is normally set just before each lookup. The two lookups without a preceding
        // assignment, description_layout and iv_cancel, set it in their else branches instead, so
        // it is always assigned when the throw is reached and names the right view.
        int id;
        // R.id.description_layout must be present, but it is only checked and not stored in any
        // field.
        if (((ConstraintLayout) d_2.m(R.id.description_layout, rootView)) != null) {
            id = R.id.content_layout;
            var contentLayout = (ConstraintLayout) d_2.m(R.id.content_layout, rootView);
            if (contentLayout != null) {
                id = R.id.header_layout;
                var headerLayout = (ConstraintLayout) d_2.m(R.id.header_layout, rootView);
                if (headerLayout != null) {
                    id = R.id.footer_layout;
                    var footerLayout = (ConstraintLayout) d_2.m(R.id.footer_layout, rootView);
                    if (footerLayout != null) {
                        id = R.id.side_layout;
                        var sideLayout = (ConstraintLayout) d_2.m(R.id.side_layout, rootView);
                        if (sideLayout != null) {
                            id = R.id.bottom_layout;
                            var bottomLayout = (ConstraintLayout) d_2.m(R.id.bottom_layout, rootView);
                            if (bottomLayout != null) {
                                // Both action rows are LinearLayoutCompat. buttonRow comes from
                                // cl_action_primary here, and actionRow from cl_action_secondary
                                // further down.
                                id = R.id.cl_action_primary;
                                var buttonRow = (LinearLayoutCompat) d_2.m(R.id.cl_action_primary, rootView);
                                if (buttonRow != null) {
                                    id = R.id.iv_tv_movie;
                                    var iconImage = (AppCompatImageView) d_2.m(R.id.iv_tv_movie, rootView);
                                    if (iconImage != null) {
                                        // When this check runs, id still holds R.id.iv_tv_movie,
                                        // so the matching else branch must overwrite it for the
                                        // message to name iv_cancel. Like description_layout,
                                        // iv_cancel is only checked for presence.
                                        if (((AppCompatImageView) d_2.m(R.id.iv_cancel, rootView)) != null) {
                                            // These three image ids appear only as numeric
                                            // literals. Each must resolve to a view, and none of
                                            // them is stored.
                                            id = 2131362715;
                                            if (((AppCompatImageView) d_2.m(2131362715, rootView)) != null) {
                                                id = 2131362716;
                                                if (((AppCompatImageView) d_2.m(2131362716, rootView)) != null) {
                                                    id = 2131362717;
                                                    if (((AppCompatImageView) d_2.m(2131362717, rootView)) != null) {
                                                        id = R.id.second_icon_image;
                                                        var secondIconImage = (AppCompatImageView) d_2.m(R.id.second_icon_image, rootView);
                                                        if (secondIconImage != null) {
                                                            id = R.id.cl_action_secondary;
                                                            var actionRow = (LinearLayoutCompat) d_2.m(R.id.cl_action_secondary, rootView);
                                                            if (actionRow != null) {
                                                                id = R.id.shimmer_layout;
                                                                // The shimmer container is required before any of
                                                                // the text views are looked up.
                                                                var shimmerLayout = (ShimmerFrameLayout) d_2.m(R.id.shimmer_layout, rootView);
                                                                if (shimmerLayout != null) {
                                                                    id = R.id.title_text;
                                                                    var titleText = (TextView) d_2.m(R.id.title_text, rootView);
                                                                    if (titleText != null) {
                                                                        id = R.id.text_subtitle;
                                                                        var subtitleText = (AppCompatTextView) d_2.m(R.id.text_subtitle, rootView);
                                                                        if (subtitleText != null) {
                                                                            id = R.id.text_detail;
                                                                            var detailText = (AppCompatTextView) d_2.m(R.id.text_detail, rootView);
                                                                            if (detailText != null) {
                                                                                id = R.id.time_text;
                                                                                var timeText = (TextView) d_2.m(R.id.time_text, rootView);
                                                                                if (timeText != null) {
                                                                                    id = R.id.text_price;
                                                                                    var priceText = (AppCompatTextView) d_2.m(R.id.text_price, rootView);
                                                                                    if (priceText != null) {
                                                                                        id = R.id.text_extra;
                                                                                        // ratingText receives the view under
                                                                                        // R.id.text_extra. extraText later receives the view
                                                                                        // under R.id.extra_text, and swapping the two ids
                                                                                        // would bind the wrong views without a compile
                                                                                        // error.
                                                                                        var ratingText = (AppCompatTextView) d_2.m(R.id.text_extra, rootView);
                                                                                        if (ratingText != null) {
                                                                                            id = R.id.text_count;
                                                                                            var countText = (TextView) d_2.m(R.id.text_count, rootView);
                                                                                            if (countText != null) {
                                                                                                id = R.id.text_label;
                                                                                                var labelText = (AppCompatTextView) d_2.m(R.id.text_label, rootView);
                                                                                                if (labelText != null) {
                                                                                                    id = R.id.text_status;
                                                                                                    var statusText = (AppCompatTextView) d_2.m(R.id.text_status, rootView);
                                                                                                    if (statusText != null) {
                                                                                                        id = R.id.text_note;
                                                                                                        var noteText = (TextView) d_2.m(R.id.text_note, rootView);
                                                                                                        if (noteText != null) {
                                                                                                            id = R.id.extra_text;
                                                                                                            var extraText = (TextView) d_2.m(R.id.extra_text, rootView);
                                                                                                            if (extraText != null) {
                                                                                                                id = R.id.badge_text;
                                                                                                                var badgeText = (TextView) d_2.m(R.id.badge_text, rootView);
                                                                                                                if (badgeText != null) {
                                                                                                                    id = R.id.text_first_a;
                                                                                                                    var firstTextA = (TextView) d_2.m(R.id.text_first_a, rootView);
                                                                                                                    if (firstTextA != null) {
                                                                                                                        id = R.id.text_first_b;
                                                                                                                        var firstTextB = (TextView) d_2.m(R.id.text_first_b, rootView);
                                                                                                                        if (firstTextB != null) {
                                                                                                                            id = R.id.text_first_c;
                                                                                                                            var firstTextC = (TextView) d_2.m(R.id.text_first_c, rootView);
                                                                                                                            if (firstTextC != null) {
                                                                                                                                id = R.id.text_first_d;
                                                                                                                                var firstTextD = (TextView) d_2.m(R.id.text_first_d, rootView);
                                                                                                                                if (firstTextD != null) {
                                                                                                                                    // This numeric-literal id must resolve to an
                                                                                                                                    // AppCompatTextView, but the result is only checked
                                                                                                                                    // and never stored.
                                                                                                                                    id = 2131363467;
                                                                                                                                    if (((AppCompatTextView) d_2.m(2131363467, rootView)) != null) {
                                                                                                                                        id = R.id.text_first_e;
                                                                                                                                        var firstTextE = (TextView) d_2.m(R.id.text_first_e, rootView);
                                                                                                                                        if (firstTextE != null) {
                                                                                                                                            id = R.id.text_first_label_a;
                                                                                                                                            var firstLabelA = (AppCompatTextView) d_2.m(R.id.text_first_label_a, rootView);
                                                                                                                                            if (firstLabelA != null) {
                                                                                                                                                id = R.id.text_first_label_b;
                                                                                                                                                var firstLabelB = (AppCompatTextView) d_2.m(R.id.text_first_label_b, rootView);
                                                                                                                                                if (firstLabelB != null) {
                                                                                                                                                    id = R.id.text_first_label_c;
                                                                                                                                                    var firstLabelC = (AppCompatTextView) d_2.m(R.id.text_first_label_c, rootView);
                                                                                                                                                    if (firstLabelC != null) {
                                                                                                                                                        id = R.id.text_first_label_d;
                                                                                                                                                        var firstLabelD = (AppCompatTextView) d_2.m(R.id.text_first_label_d, rootView);
                                                                                                                                                        if (firstLabelD != null) {
                                                                                                                                                            // R.id.text_header is required for binding to
                                                                                                                                                            // succeed, though no field keeps it.
                                                                                                                                                            id = R.id.text_header;
                                                                                                                                                            if (((TextView) d_2.m(R.id.text_header, rootView)) != null) {
                                                                                                                                                                id = R.id.view_divider_top;
                                                                                                                                                                // No cast is applied to the divider lookups, so any
                                                                                                                                                                // View subclass satisfies them.
                                                                                                                                                                var dividerTop = d_2.m(R.id.view_divider_top, rootView);
                                                                                                                                                                if (dividerTop != null) {
                                                                                                                                                                    id = R.id.view_divider_bottom;
                                                                                                                                                                    var dividerBottom = d_2.m(R.id.view_divider_bottom, rootView);
                                                                                                                                                                    if (dividerBottom != null) {
                                                                                                                                                                        // The three stubs are the last views required. A
                                                                                                                                                                        // layout where any stub was already inflated and
                                                                                                                                                                        // replaced before bind runs would fail at this
                                                                                                                                                                        // point, because the stubs are looked up under their
                                                                                                                                                                        // own ids.
                                                                                                                                                                        id = R.id.stub_a;
                                                                                                                                                                        var stubA = (ViewStub) d_2.m(R.id.stub_a, rootView);
                                                                                                                                                                        if (stubA != null) {
                                                                                                                                                                            id = R.id.stub_b;
                                                                                                                                                                            var stubB = (ViewStub) d_2.m(R.id.stub_b, rootView);
                                                                                                                                                                            if (stubB != null) {
                                                                                                                                                                                id = R.id.stub_c;
                                                                                                                                                                                var stubC = (ViewStub) d_2.m(R.id.stub_c, rootView);
                                                                                                                                                                                if (stubC != null) {
                                                                                                                                                                                    // The root is cast to ConstraintLayout only after
                                                                                                                                                                                    // every child lookup succeeds. Any other root type
                                                                                                                                                                                    // therefore fails with ClassCastException rather
                                                                                                                                                                                    // than with the missing-view message.
                                                                                                                                                                                    return new ShimmerContentBinding((ConstraintLayout) rootView, contentLayout,
                                                                                                                                                                                            headerLayout, footerLayout, sideLayout, bottomLayout, buttonRow,
                                                                                                                                                                                            iconImage, secondIconImage, actionRow, shimmerLayout, titleText, subtitleText,
                                                                                                                                                                                            detailText, timeText, priceText, ratingText, countText, labelText, statusText,
                                                                                                                                                                                            noteText, extraText, badgeText, firstTextA, firstTextB, firstTextC, firstTextD,
                                                                                                                                                                                            firstTextE, firstLabelA, firstLabelB, firstLabelC, firstLabelD, dividerTop,
                                                                                                                                                                                            dividerBottom, stubA, stubB, stubC);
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
                                        } else {
                                            // Example: iv_tv_movie is found and iv_cancel is
                                            // missing. id still holds R.id.iv_tv_movie, and this
                                            // line replaces it, so the message names iv_cancel.
                                            id = R.id.iv_cancel;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the very first lookup fails. id had not been set yet, so this
            // assignment alone decides the reported name.
            id = R.id.description_layout;
        }
        // Reached only when some required lookup returned null. getResourceName converts the
        // numeric id into its resource name for the message.
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    /**
     * Parameters follow the order bind passes the views, not the field declaration order. Many
     * share a type, such as the AppCompatTextView texts, so a swapped argument compiles and
     * silently binds the wrong view.
     */
    public ShimmerContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                                 @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
                                 @NonNull ConstraintLayout sideLayout, @NonNull ConstraintLayout bottomLayout,
                                 @NonNull LinearLayoutCompat buttonRow,
                                 @NonNull AppCompatImageView iconImage,
                                 @NonNull AppCompatImageView secondIconImage,
                                 @NonNull LinearLayoutCompat actionRow,
                                 @NonNull ShimmerFrameLayout shimmerLayout,
                                 @NonNull TextView titleText, @NonNull AppCompatTextView subtitleText,
                                 @NonNull AppCompatTextView detailText, @NonNull TextView timeText,
                                 @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView ratingText,
                                 @NonNull TextView countText, @NonNull AppCompatTextView labelText,
                                 @NonNull AppCompatTextView statusText, @NonNull TextView noteText,
                                 @NonNull TextView extraText, @NonNull TextView badgeText,
                                 @NonNull TextView firstTextA, @NonNull TextView firstTextB,
                                 @NonNull TextView firstTextC, @NonNull TextView firstTextD,
                                 @NonNull TextView firstTextE, @NonNull AppCompatTextView firstLabelA,
                                 @NonNull AppCompatTextView firstLabelB, @NonNull AppCompatTextView firstLabelC,
                                 @NonNull AppCompatTextView firstLabelD,
                                 @NonNull View dividerTop,
                                 @NonNull View dividerBottom,
                                 @NonNull ViewStub stubA,
                                 @NonNull ViewStub stubB,
                                 @NonNull ViewStub stubC) {
        // Each assignment copies one parameter to the field of the same name, so every field holds
        // the view bind found under the id noted at that field.
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.bottomLayout = bottomLayout;
        this.buttonRow = buttonRow;
        this.iconImage = iconImage;
        this.secondIconImage = secondIconImage;
        this.actionRow = actionRow;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.badgeText = badgeText;
        this.firstTextA = firstTextA;
        this.firstTextB = firstTextB;
        this.firstTextC = firstTextC;
        this.firstTextD = firstTextD;
        this.firstTextE = firstTextE;
        this.firstLabelA = firstLabelA;
        this.firstLabelB = firstLabelB;
        this.firstLabelC = firstLabelC;
        this.firstLabelD = firstLabelD;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.stubA = stubA;
        this.stubB = stubB;
        this.stubC = stubC;
    }

    /**
     * Returns the cast root, never one of the inner sub-layouts such as contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
