/*
 * Handles three actions of FileTransRecentActivity, chosen by viewId: 0 submits a new file list to
 * the adapter, 1 goes back, and any other value opens a SortPopupWindow beside the header's right
 * icon. The popup sits above the icon when the icon is in the lower half of the screen and below
 * it otherwise. The content's measured height sets the vertical offset.
 */
package app.file.translate

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.analytics.TransActionHandler
import app.ui.binding.ProfileHeaderBinding
import com.ai.language.open.translate.ui.file.FileTransRecentActivity

class SortMenuClickListener(
    val activity: FileTransRecentActivity,
    val viewId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (viewId) {
            0 -> activity.adapter.submitList(value as List<FileItemWrapper>)

            1 -> activity.onBackPressed()
            else -> {
                // The popup starts from the activity's current sort order and direction, and its
                // selection goes to a TransActionHandler with code 2.
                val popup = SortPopupWindow(
                    activity,
                    activity.currentSortOrder,
                    activity.isAscending
                ).also {
                    it.onSortSelected = TransActionHandler(activity, 2)
                }

                val binding = activity.binding as ProfileHeaderBinding
                val anchor = binding.rightIcon
                // The anchor counts as below when its top on screen is past half the screen
                // height; with a 2000 px screen, an anchor at y 1200 is in the lower half.
                val isBelow = run {
                    val anchorLocationOnScreen = IntArray(2).also {
                        anchor.getLocationOnScreen(it)
                    }
                    anchorLocationOnScreen[1] > Resources.getSystem().displayMetrics.let { displayMetrics ->
                        displayMetrics.heightPixels / 2
                    }
                }
                // In the upper half the popup drops below the anchor, raised by 20 dp, which is 60
                // px at density 3.
                val offsetY = if (isBelow) {
                    0
                } else {
                    -(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                    )).toInt()
                }
                // 1: show above the anchor, 2: show below it
                val mLocation = if (isBelow) {
                    1
                } else {
                    2
                }
                popup.isClippingEnabled = true
                val contentView = popup.contentView
                val width = popup.width
                // The content is measured before it is shown because its height is needed for the
                // offset; a WRAP_CONTENT dimension is measured unconstrained, any other dimension
                // exactly.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(width),
                    if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        View.MeasureSpec.UNSPECIFIED
                    } else {
                        View.MeasureSpec.EXACTLY
                    }
                )
                val height = popup.height
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(height),
                    if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        View.MeasureSpec.UNSPECIFIED
                    } else {
                        View.MeasureSpec.EXACTLY
                    }
                )
                contentView.measure(widthMeasureSpec, heightMeasureSpec)
                contentView.measuredWidth
                val rootMeasuredHeight = contentView.measuredHeight
                val verticalOffset = when (mLocation) {
                    0 -> rootMeasuredHeight / 2 + anchor.height / 2
                    // Mode 1 lifts the popup by its own height plus the anchor's, for example 400
                    // + 100 = 500 px, so its bottom lands on the anchor's top.
                    1 -> rootMeasuredHeight + anchor.height
                    3 -> anchor.height
                    4 -> rootMeasuredHeight
                    else -> 0
                }

                // An x offset of anchor.width starts the popup at the anchor's right edge; y
                // combines the dp shift with the mode offset, giving 0 - 500 in the lower-half
                // example.
                popup.showAsDropDown(anchor, 0 + anchor.width, offsetY - verticalOffset, 0)
            }
        }
    }
}
