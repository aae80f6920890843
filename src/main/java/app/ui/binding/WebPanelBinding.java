/*
 * Binds a panel layout holding a web view, a progress bar, an icon, a label, a divider and a view
 * stub. bind checks eight ids in a fixed order and returns the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first id that yielded null. The root
 * ConstraintLayout is stored twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same object as rootLayout; bind casts the root view and passes it for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final View dividerView;

    /**
     * Set once at bind time and final, so it keeps referring to the stub object itself.
     */
    @NonNull
    public final ViewStub stubView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public WebPanelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout innerLayout,
            @NonNull AppCompatImageView iconView,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView labelView,
            @NonNull View dividerView,
            @NonNull ViewStub stubView,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
        this.dividerView = dividerView;
        this.stubView = stubView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachment happens through addView only when requested, and
        // parent must be non-null then.
        View root = inflater.inflate(2131558462, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPanelBinding bind(@NonNull View rootView) {
        int id;
        // Any null result breaks out of the nesting with id still holding the failing id.
        missingId: {
            id = 2131362417;
            ConstraintLayout innerLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
            if (innerLayout != null) {
                id = 2131362635;
                AppCompatImageView iconView = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                if (iconView != null) {
                    id = 2131362794;
                    // A LinearLayout must exist at this id; a null result stops the bind here.
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                    if (linearLayout != null) {
                        id = 2131363101;
                        ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.m(id, rootView);
                        if (progressBar != null) {
                            // The root is cast here, after the first four checks, and the same
                            // reference later becomes rootLayout too.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            id = 2131363503;
                            AppCompatTextView labelView = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
                            if (labelView != null) {
                                id = 2131363556;
                                View dividerView = com.bumptech.glide.d_2.m(id, rootView);
                                if (dividerView != null) {
                                    id = 2131363572;
                                    // Cast to ViewStub before the null check, so a different view
                                    // type at this id raises ClassCastException rather than the
                                    // missing-view error.
                                    ViewStub stubView = (ViewStub) com.bumptech.glide.d_2.m(id, rootView);
                                    if (stubView != null) {
                                        id = 2131363579;
                                        WebView webView = (WebView) com.bumptech.glide.d_2.m(id, rootView);
                                        if (webView != null) {
                                            // Built only after the web view, the eighth and last
                                            // id, resolved.
                                            return new WebPanelBinding(
                                                    (ConstraintLayout) rootView,
                                                    innerLayout,
                                                    iconView,
                                                    progressBar,
                                                    contentLayout,
                                                    labelView,
                                                    dividerView,
                                                    stubView,
                                                    webView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if every id up to the divider resolves but the stub is absent, id holds the
        // stub's id and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
