/*
 * Adds an optional list divider to a RecyclerView whose layout manager is a LinearLayoutManager.
 * The constructors read three styled attributes. Every change to the enable flag, the decoration,
 * the drawable, the last-item flag or the layout manager reruns updateDividerItemDecoration. That
 * method adopts the assigned decoration, else the first attached DividerItemDecoration, else a new
 * ExtDividerItemDecoration in the manager's orientation. It then pushes the drawable and the
 * last-item flag into that decoration.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ai.language.open.translate.R

/**
 * 扩展横竖分割线显示的 RecyclerView
 */
class ExtRecyclerView : RecyclerView {

  constructor(context: Context) : super(context) {
    init(context, null,0)
  }
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    init(context, attrs,0)
  }
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
    init(context, attrs,defStyle)
  }

  private fun init(c: Context, a: AttributeSet?,s:Int) {
    // Index 1 is read as the enable flag, 2 as the last-item flag and 0 as the drawable; missing
    // boolean attributes keep the current field values.
    val attrs = c.obtainStyledAttributes(a, R.styleable.ExtRecyclerView,s,0)
    try {
      dividerEnable = attrs.getBoolean(1, dividerEnable)
      dividerLastVisible = attrs.getBoolean(2, dividerLastVisible)
      listDivider = attrs.getDrawable(0)
    } finally {
      attrs.recycle()
    }

    updateDividerItemDecoration()
  }

  /**
   * 横竖分割线是否可用
   */
  var dividerEnable = false
    set(value) {
      field = value
      updateDividerItemDecoration()
    }

  /**
   * self 管理自定义分隔线
   */
  var dividerItemDecoration: ItemDecoration? = null
    set(value) {
      val changed = field != value
      // Replacing the decoration detaches the old one first; setting null while dividers are
      // enabled makes the update fall back to an attached or new default.
      if (changed) field?.let { removeItemDecoration(it) }
      field = value
      if (changed) updateDividerItemDecoration()
    }

  var dividerLastVisible = true
    set(value) {
      field = value
      // Refreshes only when a decoration exists; otherwise the value is applied at the next
      // update.
      if (dividerItemDecoration != null)
        updateDividerItemDecoration()
    }

 var listDivider: Drawable? = null
    set(value) {
      field = value
      if (dividerItemDecoration != null)
        updateDividerItemDecoration()
    }

  private fun updateDividerItemDecoration() {
    val layoutManager = layoutManager as? LinearLayoutManager
    var addingDecoration: ItemDecoration? = null
    if (dividerEnable && layoutManager != null) {
      if (dividerItemDecoration != null) {
        if (getItemDecorations()
            .contains(dividerItemDecoration!!)) {
          addingDecoration = dividerItemDecoration
        } else {
          addItemDecoration(dividerItemDecoration!!)
          addingDecoration = dividerItemDecoration
        }
      } else {
        var itemDecoration: DividerItemDecoration? = null
        val decorations = getItemDecorations()
        for (decoration in decorations) {
          if (decoration is DividerItemDecoration) {
            itemDecoration = decoration
            break
          }
        }
        if (itemDecoration != null) {
          addingDecoration = itemDecoration
        } else {
          val divider = ExtDividerItemDecoration(context, layoutManager.orientation)
          addItemDecoration(divider)
          addingDecoration = divider
        }
      }
      if (addingDecoration is DividerItemDecoration) {
        if (listDivider != null)
          addingDecoration.setDrawable(listDivider!!)
      }
	    if (addingDecoration is ExtDividerItemDecoration)
        addingDecoration.setLastVisible(dividerLastVisible)
      // Assigning runs the setter, which calls this method once more; that pass finds the
      // decoration attached and assigned, so it stops there.
      if (dividerItemDecoration != addingDecoration) dividerItemDecoration =
          addingDecoration
    } else if (dividerItemDecoration != null) {
      // When disabled or without a LinearLayoutManager, the decoration is detached but kept, so
      // re-enabling reattaches the same instance.
      removeItemDecoration(dividerItemDecoration!!)
    }
  }

  override fun setLayoutManager(layout: LayoutManager?) {
    super.setLayoutManager(layout)
    updateDividerItemDecoration()
  }
}
