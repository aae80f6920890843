/*
 * Binds a large screen layout whose root is a ConstraintLayout, holding its header, toolbar, icon
 * row, list and footer views as final fields. bind runs thirty-three lookups in one fixed order,
 * each nested inside the non-null check of the previous one. Only when all succeed does it cast
 * the root and pass twenty-eight of the results to the constructor. Both inflate overloads create
 * the root and delegate to bind, so a layout missing any looked-up id fails at binding time with
 * an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ExtRecyclerView;

public final class SearchListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot. bind fills it by casting the view it
     * received. That cast runs only after every child lookup has succeeded, so a root that is not
     * a ConstraintLayout fails with ClassCastException at the very end.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Set from layoutHeader, the first lookup in bind. A null there stops bind before any other id
     * is tried.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Set from layoutHeaderToolbar, the second lookup in bind.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Set from layoutHeaderToolbarLeft, the third lookup in bind.
     */
    public final ConstraintLayout toolbarLayout;

    /**
     * The only EditText in the holder, set from layoutHeaderToolbarLeftText. That lookup is cast
     * to EditText, so a different view type at that id throws ClassCastException inside bind.
     */
    public final EditText searchField;

    /**
     * Set from layoutHeaderToolbarOverlay, the only FrameLayout lookup in the header part of bind.
     */
    public final FrameLayout overlayFrame;

    /**
     * Set from layoutHeaderToolbarRightInnerDate, the first AppCompatImageView lookup in bind.
     */
    public final AppCompatImageView leadingIcon;

    /**
     * Set from layoutHeaderToolbarRightInnerMoreVerticle. The action icon fields are filled purely
     * by argument position, so their numbering follows the constructor call, not the ids.
     */
    public final AppCompatImageView actionIconOne;

    /**
     * Set from layoutHeaderToolbarRightInnerMoreVerticleDelete.
     */
    public final AppCompatImageView actionIconTwo;

    /**
     * Set from layoutHeaderToolbarRightInnerMoreVerticlePin.
     */
    public final AppCompatImageView actionIconThree;

    /**
     * Set from layoutHeaderToolbarRightInnerMoreVerticleSeparator.
     */
    public final AppCompatImageView actionIconFour;

    /**
     * Set from layoutHeaderToolbarRightInnerPin.
     */
    public final AppCompatImageView actionIconFive;

    /**
     * Set from layoutHeaderToolbarRightInnerPinUnpin.
     */
    public final AppCompatImageView actionIconSix;

    /**
     * Set from layoutHeaderToolbarRightInnerSettings.
     */
    public final AppCompatImageView actionIconSeven;

    /**
     * Set from layoutHeaderToolbarRightInnerSettingsSync.
     */
    public final AppCompatImageView actionIconEight;

    /**
     * Set from layoutHeaderToolbarRightInnerShare.
     */
    public final AppCompatImageView actionIconNine;

    /**
     * Set from layoutHeaderToolbarRightInnerShareEdit.
     */
    public final AppCompatImageView actionIconTen;

    /**
     * Set from layoutHeaderToolbarRightInnerVerticleLine, the last AppCompatImageView lookup in
     * bind.
     */
    public final AppCompatImageView actionIconEleven;

    /**
     * Set from layoutListHeader.
     */
    public final LinearLayout listHeader;

    /**
     * Set from layoutListFooter.
     */
    public final LinearLayout listFooter;

    /**
     * Set from layoutNavigation, the only RelativeLayout lookup in bind.
     */
    public final RelativeLayout navigationLayout;

    /**
     * Set from the lookup stored in list, which is cast to ExtRecyclerView. Any other view type at
     * that id throws ClassCastException.
     */
    public final ExtRecyclerView recyclerView;

    /**
     * Set from textNavBottomTextArchive, cast to AppCompatTextView.
     */
    public final AppCompatTextView titleText;

    /**
     * Set from textNavBottomTextArchiveTop, also cast to AppCompatTextView.
     */
    public final AppCompatTextView subtitleText;

    /**
     * Set from textNavBottomTextArchiveTopInner. It is typed as a plain TextView, unlike the two
     * AppCompatTextView fields above.
     */
    public final TextView badgeText;

    /**
     * Set from textNavBottomTextArchiveTopSeparator. That lookup is taken as a plain View without
     * a cast, so any view type at that id is accepted.
     */
    public final View dividerView;

    /**
     * Set from viewBelowHeader.
     */
    public final FrameLayout leftOverlay;

    /**
     * Set from viewBelowHeader1.
     */
    public final FrameLayout rightOverlay;

    /**
     * Set from viewBelowTextArchiveTopInner, the last lookup in bind. It is also taken uncast as a
     * plain View.
     */
    public final View bottomDivider;

    /**
     * Stores all twenty-nine arguments as given, with no null checks. bind is the path that
     * ensures every one is non-null; a direct caller passing null is not rejected here.
     */
    public SearchListBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout toolbarLayout,
            EditText searchField,
            FrameLayout overlayFrame,
            AppCompatImageView leadingIcon,
            AppCompatImageView actionIconOne,
            AppCompatImageView actionIconTwo,
            AppCompatImageView actionIconThree,
            AppCompatImageView actionIconFour,
            AppCompatImageView actionIconFive,
            AppCompatImageView actionIconSix,
            AppCompatImageView actionIconSeven,
            AppCompatImageView actionIconEight,
            AppCompatImageView actionIconNine,
            AppCompatImageView actionIconTen,
            AppCompatImageView actionIconEleven,
            LinearLayout listHeader,
            LinearLayout listFooter,
            RelativeLayout navigationLayout,
            ExtRecyclerView recyclerView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            TextView badgeText,
            View dividerView,
            FrameLayout leftOverlay,
            FrameLayout rightOverlay,
            View bottomDivider) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.searchField = searchField;
        this.overlayFrame = overlayFrame;
        this.leadingIcon = leadingIcon;
        this.actionIconOne = actionIconOne;
        this.actionIconTwo = actionIconTwo;
        this.actionIconThree = actionIconThree;
        this.actionIconFour = actionIconFour;
        this.actionIconFive = actionIconFive;
        this.actionIconSix = actionIconSix;
        this.actionIconSeven = actionIconSeven;
        this.actionIconEight = actionIconEight;
        this.actionIconNine = actionIconNine;
        this.actionIconTen = actionIconTen;
        this.actionIconEleven = actionIconEleven;
        this.listHeader = listHeader;
        this.listFooter = listFooter;
        this.navigationLayout = navigationLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.dividerView = dividerView;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public final View getRoot() {
        // Returns the field cast from bind's input view, so getRoot gives back the same view that
        // was passed to bind.
        return rootLayout;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the call returns this layout's own root. Passing parent still
        // lets it pick up the parent's layout parameters.
        View root = inflater.inflate(2131558430, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException. The view is added only after inflation, never attached twice.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Each of the thirty-three lookups assigns its id here first. For example, if the lookup
        // stored in list returns null, no later assignment runs, id keeps that value, and the
        // exception after the nesting names that view's resource.
        int id;
        id = 2131362396;
        ConstraintLayout layoutHeader = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (layoutHeader != null) {
            id = 2131362406;
            ConstraintLayout layoutHeaderToolbar = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
            if (layoutHeaderToolbar != null) {
                id = 2131362410;
                ConstraintLayout layoutHeaderToolbarLeft = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
                if (layoutHeaderToolbarLeft != null) {
                    id = 2131362413;
                    ConstraintLayout layoutHeaderToolbarLeftInner = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
                    if (layoutHeaderToolbarLeftInner != null) {
                        id = 2131362530;
                        // The first lookup with a non-layout type. A view of another class here
                        // fails with ClassCastException rather than the missing-view exception.
                        EditText layoutHeaderToolbarLeftText = (EditText) com.bumptech.glide.d_2.m(id, rootView);
                        if (layoutHeaderToolbarLeftText != null) {
                            id = 2131362565;
                            FrameLayout layoutHeaderToolbarOverlay = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                            if (layoutHeaderToolbarOverlay != null) {
                                id = 2131362635;
                                AppCompatImageView layoutHeaderToolbarRightInnerDate = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                if (layoutHeaderToolbarRightInnerDate != null) {
                                    id = 2131362674;
                                    AppCompatImageView layoutHeaderToolbarRightInnerMoreVerticle = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                    if (layoutHeaderToolbarRightInnerMoreVerticle != null) {
                                        id = 2131362675;
                                        AppCompatImageView layoutHeaderToolbarRightInnerMoreVerticleDelete = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                        if (layoutHeaderToolbarRightInnerMoreVerticleDelete != null) {
                                            id = 2131362676;
                                            AppCompatImageView layoutHeaderToolbarRightInnerMoreVerticlePin = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                            if (layoutHeaderToolbarRightInnerMoreVerticlePin != null) {
                                                id = 2131362677;
                                                AppCompatImageView layoutHeaderToolbarRightInnerMoreVerticleSeparator = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                if (layoutHeaderToolbarRightInnerMoreVerticleSeparator != null) {
                                                    id = 2131362684;
                                                    AppCompatImageView layoutHeaderToolbarRightInnerMoreVerticleShare = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                    if (layoutHeaderToolbarRightInnerMoreVerticleShare != null) {
                                                        id = 2131362696;
                                                        AppCompatImageView layoutHeaderToolbarRightInnerPin = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                        if (layoutHeaderToolbarRightInnerPin != null) {
                                                            id = 2131362705;
                                                            AppCompatImageView layoutHeaderToolbarRightInnerPinUnpin = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                            if (layoutHeaderToolbarRightInnerPinUnpin != null) {
                                                                id = 2131362707;
                                                                AppCompatImageView layoutHeaderToolbarRightInnerSettings = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                                if (layoutHeaderToolbarRightInnerSettings != null) {
                                                                    id = 2131362708;
                                                                    AppCompatImageView layoutHeaderToolbarRightInnerSettingsSync = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                                    if (layoutHeaderToolbarRightInnerSettingsSync != null) {
                                                                        id = 2131362709;
                                                                        AppCompatImageView layoutHeaderToolbarRightInnerShare = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                                        if (layoutHeaderToolbarRightInnerShare != null) {
                                                                            id = 2131362719;
                                                                            AppCompatImageView layoutHeaderToolbarRightInnerShareEdit = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                                            if (layoutHeaderToolbarRightInnerShareEdit != null) {
                                                                                id = 2131362720;
                                                                                AppCompatImageView layoutHeaderToolbarRightInnerVerticleLine = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                if (layoutHeaderToolbarRightInnerVerticleLine != null) {
                                                                                    id = 2131362771;
                                                                                    // From here the chain moves from the header's icons
                                                                                    // to the list area. The nesting still requires every
                                                                                    // earlier lookup to have succeeded first.
                                                                                    LinearLayout layoutList = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                                                    if (layoutList != null) {
                                                                                        id = 2131362792;
                                                                                        LinearLayout layoutListHeader = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                                                        if (layoutListHeader != null) {
                                                                                            id = 2131362793;
                                                                                            LinearLayout layoutListFooter = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                                                            if (layoutListFooter != null) {
                                                                                                id = 2131363135;
                                                                                                RelativeLayout layoutNavigation = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                if (layoutNavigation != null) {
                                                                                                    id = 2131363143;
                                                                                                    // The list lookup is cast to ExtRecyclerView. Its
                                                                                                    // position in the chain means a missing list is
                                                                                                    // reported only if all twenty-three earlier lookups
                                                                                                    // succeeded.
                                                                                                    ExtRecyclerView list = (ExtRecyclerView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                    if (list != null) {
                                                                                                        id = 2131363391;
                                                                                                        // AppCompatTextView and TextView lookups alternate
                                                                                                        // in this stretch. Each cast must match the actual
                                                                                                        // class in the layout.
                                                                                                        AppCompatTextView textNavBottomTextArchive = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                        if (textNavBottomTextArchive != null) {
                                                                                                            id = 2131363414;
                                                                                                            TextView textNavBottomTextArchiveBottom = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                            if (textNavBottomTextArchiveBottom != null) {
                                                                                                                id = 2131363437;
                                                                                                                AppCompatTextView textNavBottomTextArchiveTop = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                if (textNavBottomTextArchiveTop != null) {
                                                                                                                    id = 2131363502;
                                                                                                                    TextView textNavBottomTextArchiveTopInner = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                    if (textNavBottomTextArchiveTopInner != null) {
                                                                                                                        id = 2131363503;
                                                                                                                        AppCompatTextView textNavBottomTextArchiveTopInnerRightOverlay = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                        if (textNavBottomTextArchiveTopInnerRightOverlay != null) {
                                                                                                                            id = 2131363529;
                                                                                                                            // Uncast lookup: only its presence is checked, not
                                                                                                                            // its type.
                                                                                                                            View textNavBottomTextArchiveTopSeparator = com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                            if (textNavBottomTextArchiveTopSeparator != null) {
                                                                                                                                id = 2131363542;
                                                                                                                                FrameLayout viewBelowHeader = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                                if (viewBelowHeader != null) {
                                                                                                                                    id = 2131363543;
                                                                                                                                    FrameLayout viewBelowHeader1 = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                                    if (viewBelowHeader1 != null) {
                                                                                                                                        id = 2131363558;
                                                                                                                                        View viewBelowTextArchiveTopInner = com.bumptech.glide.d_2.m(id, rootView);
                                                                                                                                        if (viewBelowTextArchiveTopInner != null) {
                                                                                                                                            // Reached only when all thirty-three lookups are
                                                                                                                                            // non-null. Arguments are passed by position and
                                                                                                                                            // many share a type, so swapping two of them would
                                                                                                                                            // still compile but would bind fields to the wrong
                                                                                                                                            // views. Their order must match the constructor's
                                                                                                                                            // parameter list exactly.
                                                                                                                                            return new SearchListBinding(
                                                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                                                    layoutHeader,
                                                                                                                                                    layoutHeaderToolbar,
                                                                                                                                                    layoutHeaderToolbarLeft,
                                                                                                                                                    layoutHeaderToolbarLeftText,
                                                                                                                                                    layoutHeaderToolbarOverlay,
                                                                                                                                                    layoutHeaderToolbarRightInnerDate,
                                                                                                                                                    layoutHeaderToolbarRightInnerMoreVerticle,
                                                                                                                                                    layoutHeaderToolbarRightInnerMoreVerticleDelete,
                                                                                                                                                    layoutHeaderToolbarRightInnerMoreVerticlePin,
                                                                                                                                                    layoutHeaderToolbarRightInnerMoreVerticleSeparator,
                                                                                                                                                    layoutHeaderToolbarRightInnerPin,
                                                                                                                                                    layoutHeaderToolbarRightInnerPinUnpin,
                                                                                                                                                    layoutHeaderToolbarRightInnerSettings,
                                                                                                                                                    layoutHeaderToolbarRightInnerSettingsSync,
                                                                                                                                                    layoutHeaderToolbarRightInnerShare,
                                                                                                                                                    layoutHeaderToolbarRightInnerShareEdit,
                                                                                                                                                    layoutHeaderToolbarRightInnerVerticleLine,
                                                                                                                                                    layoutListHeader,
                                                                                                                                                    layoutListFooter,
                                                                                                                                                    layoutNavigation,
                                                                                                                                                    list,
                                                                                                                                                    textNavBottomTextArchive,
                                                                                                                                                    textNavBottomTextArchiveTop,
                                                                                                                                                    textNavBottomTextArchiveTopInner,
                                                                                                                                                    textNavBottomTextArchiveTopSeparator,
                                                                                                                                                    viewBelowHeader,
                                                                                                                                                    viewBelowHeader1,
                                                                                                                                                    viewBelowTextArchiveTopInner);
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
        // Runs whenever any nested check fails. getResourceName converts the id left in id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
