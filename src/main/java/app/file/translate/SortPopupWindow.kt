/*
 * Builds a wrap-content popup that lists four sort orders in a vertical RecyclerView. sortType and
 * showAll are only stored here, and the caller sets onSortSelected after construction.
 */
package app.file.translate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.PopupWindow as BasePopupWindow
import app.ui.binding.RecyclerContainerBinding
import com.ai.language.open.translate.ui.file.FileTransRecentActivity

class SortPopupWindow(
    context: FileTransRecentActivity,
    val sortType: FileSortOrder,
    val showAll: Boolean,
) : BasePopupWindow(context) {
    val sortTypes = listOf(
        FileSortOrder.NAME,
        FileSortOrder.TIME,
        FileSortOrder.SIZE,
        FileSortOrder.TYPE
    )

    var onSortSelected: ((SortPopupWindow, FileSortOrder) -> Any?)? = null

    init {
        // The lazy binding is created when contentView reads binding.root below, and every later
        // use gets that same instance.
        val binding by lazy { RecyclerContainerBinding.inflate(context.layoutInflater) }
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        contentView = binding.root

        val adapter = SortOptionAdapter(this)
        adapter.submitList(sortTypes)

        binding.recyclerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerList.adapter = adapter

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable with a transparent background lets a tap outside
        // the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
