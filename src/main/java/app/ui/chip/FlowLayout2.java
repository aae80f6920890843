/*
 * Places children left to right in rows, wrapping a child to a new row when it would pass the
 * right padding edge, unless single-line mode is on. itemSpacing separates children within a row
 * and lineSpacing separates rows; both are read from styled attributes in the constructor and can
 * be changed through setters. onMeasure applies the wrap rule to size the group from its content
 * and the measure specs. onLayout applies it again to position children, count rows and tag each
 * child with its zero-based row index. The measure pass reads singleLine through a cast to
 * ChipGroup, so subclasses are expected to be ChipGroup.
 */
package app.ui.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.view.util.ViewAccessibilityCompat;

import com.google.android.material.R;
import com.google.android.material.chip.ChipGroup;

import java.util.WeakHashMap;

public abstract class FlowLayout2 extends ViewGroup {
    /**
     * Horizontal gap in pixels added to the running position after each placed child.
     */
    public int itemSpacing;
    /**
     * Vertical gap in pixels between the bottom of the previous child and the top of a wrapped
     * row.
     */
    public int lineSpacing;
    public boolean singleLine = false;
    /**
     * Number of rows from the last layout pass: 0 when there are no children, otherwise at least
     * 1. onMeasure does not update it.
     */
    public int rowCount;

    public FlowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs, 2130968751);
        // Both spacings default to 0 when the theme does not set them, and the array is recycled
        // right after reading, as TypedArray requires.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.k, 0, 0);
        this.lineSpacing = a.getDimensionPixelSize(10, 0);
        this.itemSpacing = a.getDimensionPixelSize(9, 0);
        a.recycle();
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED width the limit is Integer.MAX_VALUE, so no child ever wraps;
        // AT_MOST and EXACTLY use the spec size as the wrap limit.
        int maxWidth = widthMode != View.MeasureSpec.AT_MOST && widthMode != View.MeasureSpec.EXACTLY
                ? Integer.MAX_VALUE : width;
        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Children are measured with the group's own specs, so a child may be as wide as
                // the whole group rather than the space left in its row.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int leftMargin;
                int rightMargin;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) lp;
                    leftMargin = marginParams.leftMargin;
                    rightMargin = marginParams.rightMargin;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                // Wrap to the next line when the child does not fit and multiple lines are allowed.
                if (childLeft + leftMargin + child.getMeasuredWidth() > maxRight && !((ChipGroup) this).singleLine) {
                    childLeft = getPaddingLeft();
                    childTop = this.lineSpacing + childBottom;
                }
                int childRight = childLeft + leftMargin + child.getMeasuredWidth();
                childBottom = child.getMeasuredHeight() + childTop;
                // maxChildRight tracks the furthest row end seen, excluding right margins; only
                // the last child's right margin is added, and the result becomes the content
                // width.
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                // The next start adds the width, both margins and itemSpacing. For example, a 100
                // px child with 8 px margins at 16, with 12 px spacing, gives 16 + 100 + 16 + 12 =
                // 144.
                childLeft = child.getMeasuredWidth() + (leftMargin + rightMargin) + this.itemSpacing + childLeft;
                if (i == getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }
        int finalWidth = getPaddingRight() + maxChildRight;
        int finalHeight = getPaddingBottom() + childBottom;
        // EXACTLY keeps the spec size, AT_MOST takes the smaller of content and spec (300 content
        // in an AT_MOST 250 spec gives 250), and UNSPECIFIED uses the content size. Height follows
        // the same rule.
        if (widthMode != View.MeasureSpec.AT_MOST) {
            if (widthMode != View.MeasureSpec.EXACTLY) {
                width = finalWidth;
            }
        } else {
            width = Math.min(finalWidth, width);
        }
        if (heightMode != View.MeasureSpec.AT_MOST) {
            if (heightMode != View.MeasureSpec.EXACTLY) {
                height = finalHeight;
            }
        } else {
            height = Math.min(finalHeight, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // An empty group resets rowCount to 0 and places nothing.
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        WeakHashMap viewMap = ViewAccessibilityCompat.weakViewMap;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL; in that case start and end padding swap sides.
        boolean isRtl = getLayoutDirection() == 1;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int childBottom = getPaddingTop();
        // The wrap limit is the group's own width minus end padding, because child positions are
        // relative to the group.
        int maxRight = right - left - paddingEnd;
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Gone children are tagged -1 under the same key as the row index, so readers can
                // tell they belong to no row.
                child.setTag(2131363142, Integer.valueOf(-1));
            } else {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int marginStart;
                int marginEnd;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) lp;
                    marginStart = marginParams.getMarginStart();
                    marginEnd = marginParams.getMarginEnd();
                } else {
                    marginEnd = 0;
                    marginStart = 0;
                }
                int childEnd = child.getMeasuredWidth() + childStart + marginStart;
                // Unlike onMeasure, this check reads singleLine directly. A wrap starts the new
                // row lineSpacing below the last child's bottom and increments rowCount.
                if (!this.singleLine && childEnd > maxRight) {
                    childTop = this.lineSpacing + childBottom;
                    this.rowCount++;
                    childStart = paddingStart;
                }
                // The row index tag is zero-based, so children on the first row get 0.
                child.setTag(2131363142, Integer.valueOf(this.rowCount - 1));
                int childLeft = childStart + marginStart;
                int childRight = child.getMeasuredWidth() + childLeft;
                childBottom = child.getMeasuredHeight() + childTop;
                // Mirror the horizontal position for right-to-left layouts.
                if (isRtl) {
                    // For example, with maxRight 500, childStart 16, no margins and a 100 px
                    // child, the left-to-right box 16..116 becomes 384..484.
                    childLeft = maxRight - childRight;
                    childRight = maxRight - childStart - marginStart;
                }
                child.layout(childLeft, childTop, childRight, childBottom);
                // The advance matches onMeasure: width plus both margins plus itemSpacing.
                childStart += child.getMeasuredWidth() + (marginStart + marginEnd) + this.itemSpacing;
            }
        }
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
