package sheets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom-sheet dialog that keeps the callback fitting its sheet to the window insets. */
open class SheetDialog(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme) {
    @JvmField
    var insetsCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /** The frame that holds the sheet (material's design_bottom_sheet_dialog container). */
    val container: FrameLayout?
        get() = findViewById(com.google.android.material.R.id.container)
}

/** Pads the sheet below the status bar while it reaches the top of the window. */
class InsetsSheetCallback(private val container: View?, private val insets: WindowInsetsCompat?) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = fit(bottomSheet)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = fit(bottomSheet)

    private fun fit(bottomSheet: View) {
        val top = insets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: return
        val padding = if (bottomSheet.top < top) top - bottomSheet.top else 0
        bottomSheet.setPadding(bottomSheet.paddingLeft, padding, bottomSheet.paddingRight, bottomSheet.paddingBottom)
        container?.requestLayout()
    }
}
