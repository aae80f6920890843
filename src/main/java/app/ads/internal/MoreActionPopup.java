/*
 * Popup with three clickable views, each wired to a MoreActionClickListener holding this popup and
 * its own index 0, 1 or 2. The constructor inflates the layout, makes the popup focusable and
 * dismissable by outside touches, fills in the buyer name when one is given, records the screen
 * height and measures the content. showAtAnchor uses that height and the measured size to place
 * the popup below or above the anchor.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tp.adx.sdk.util.ResourceUtils;

public final class MoreActionPopup extends PopupWindow {
    public static final int INITIAL_TAG = 0;

    public final Context context;
    public final MoreActionListener actionListener;
    public int screenHeight;

    public MoreActionPopup(Context context, View anchor, MoreActionListener listener, String buyerName) {
        super(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.actionListener = listener;
        View contentView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutIdByName(context, 
                "tp_inner_popup_more"), null);
        setContentView(contentView);
        setTouchable(true);
        // PopupWindow on older platforms only dismisses on outside touches when a background
        // drawable is set, so a transparent one is supplied.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);

        setOnDismissListener(new PopupDismissListener(0));
        View adLabel = getContentView().findViewById(2131363344);
        View adChoice = getContentView().findViewById(2131363345);
        View infoBtn = getContentView().findViewById(2131363289);
        adLabel.setOnClickListener(new MoreActionClickListener(this, 0));
        adChoice.setOnClickListener(new MoreActionClickListener(this, 1));
        infoBtn.setOnClickListener(new MoreActionClickListener(this, 2));
        
        // When buyerName is empty or null, the layout's own text is kept.
        if (!TextUtils.isEmpty(buyerName)) {
            TextView name = getContentView().findViewById(2131363368);
            name.setText(buyerName);
        }
        
        DisplayMetrics dm = new DisplayMetrics();
        // 1920 is used when the context is not an Activity and the display metrics cannot be read
        // from it.
        screenHeight = 1920;
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
        }
        
        // Measure up front so the popup height is known before it is shown
        int width = getWidth();
        // The popup was built with WRAP_CONTENT in both directions, so both specs become
        // UNSPECIFIED and the content reports its natural size, which showAtAnchor reads later.
        int widthMode = width == ViewGroup.LayoutParams.WRAP_CONTENT ? 
                View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        int widthSize = View.MeasureSpec.getSize(width);
        int height = getHeight();
        int heightMode = height == ViewGroup.LayoutParams.WRAP_CONTENT ? 
                View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        int heightSize = View.MeasureSpec.getSize(height);
        getContentView().measure(
                View.MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                View.MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        );
    }

    // Shows below the anchor in the upper half of the screen, above it otherwise
    public final void showAtAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: with screenHeight 1920, an anchor at y 700 gets a plain drop-down. At y 1200,
        // the popup is offset up by the anchor height plus the measured popup height, so its
        // bottom meets the anchor's top.
        if (location[1] < screenHeight / 2) {
            showAsDropDown(anchor);
        } else {
            int popupHeight = getContentView().getMeasuredHeight();
            showAsDropDown(anchor, 0, -(anchor.getHeight() + popupHeight));
        }
    }
}
